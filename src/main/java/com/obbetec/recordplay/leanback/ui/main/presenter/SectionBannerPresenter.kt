/*
 * Builds and recycles the cards of a BANNER section. Each card is inflated and then sized from the
 * display metrics to full screen width and half the screen height. Before every bind, the card's
 * image view, shimmer layout and horizontal placeholder are passed to the base presenter.
 * Unbinding clears the image so a recycled card shows no stale banner.
 */
package com.obbetec.recordplay.leanback.ui.main.presenter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.fennobex.encriptaComponents.basePresenter.BaseSectionPresenter
import com.fennobex.encriptaComponents.basePresenter.dataui.BannerDataUi
import com.fennobex.encriptaComponents.basePresenter.dataui.SectionDataUi
import com.obbetec.recordplay.R
import com.obbetec.recordplay.databinding.ItemSingleBannerBinding

class SectionBannerPresenter(onBannerItemClicked: (BannerDataUi) -> Unit) :
    BaseSectionPresenter(
        SectionDataUi.SectionTypeDataUi.BANNER,
        onBannerItemClicked = onBannerItemClicked
    ) {
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {

        val binding = ItemSingleBannerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).apply {
            // Sizes come from the whole display rather than from the parent, so the card covers
            // the full screen width and half its height whatever the row's own size.
            root.layoutParams.width = getWidthInPercent(parent.context, 100)
            root.layoutParams.height = getHeightInPercent(parent.context, 50)
        }

        return ViewHolder(binding.root)
    }

    private fun getWidthInPercent(context: Context, percent: Int): Int {
        val displayMetrics = context.resources.displayMetrics
        // Multiplying before dividing keeps integer precision. For example, a 1080-pixel-high
        // display at 50 gives 1080 * 50 / 100 = 540, and 1081 also truncates to 540.
        return (displayMetrics.widthPixels * percent) / 100
    }

    private fun getHeightInPercent(context: Context, percent: Int): Int {
        val displayMetrics = context.resources.displayMetrics
        return (displayMetrics.heightPixels * percent) / 100
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        // The setters are called on the presenter, which every holder shares, so they are run
        // again for each holder just before super binds it.
        setupViews(viewHolder)
        super.onBindViewHolder(viewHolder, item)
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        val binding = ItemSingleBannerBinding.bind(viewHolder.view)
        binding.imageView.setImageDrawable(null)
    }

    override fun setupViews(viewHolder: ViewHolder?) {
        viewHolder?.let {
            ItemSingleBannerBinding.bind(viewHolder.view).apply {
                setImageIv(imageView)
                setShimmer(shimmerFrameLayout)
                setPlaceHolder(R.drawable.placeholder_horizontal)
            }
        }
    }
}
