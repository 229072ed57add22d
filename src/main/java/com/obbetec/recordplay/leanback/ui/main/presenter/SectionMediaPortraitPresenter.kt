/*
 * Builds and recycles portrait media cards for a LIBRARY section. When a holder is created, the
 * spacing of the enclosing leanback row grid is set to a fixed pixel gap. Both bind paths, with
 * and without payloads, first pass this holder's image view, shimmer layout and vertical
 * placeholder to the base presenter. Unbinding clears the image drawable.
 */
package com.obbetec.recordplay.leanback.ui.main.presenter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.leanback.widget.HorizontalGridView

import com.fennobex.encriptaComponents.basePresenter.BaseSectionPresenter
import com.fennobex.encriptaComponents.basePresenter.dataui.MediaDataUi
import com.fennobex.encriptaComponents.basePresenter.dataui.SectionDataUi
import com.obbetec.recordplay.R
import com.obbetec.recordplay.databinding.ItemSingleMediaBinding

class SectionMediaPortraitPresenter(onLibraryItemClicked: (MediaDataUi) -> Unit) :
    BaseSectionPresenter(SectionDataUi.SectionTypeDataUi.LIBRARY, onLibraryItemClicked) {

    /**
     * Gap in pixels between neighbouring cards, applied to the row's HorizontalGridView.
     */
    private val ITEM_SPACING = 32

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        setupItemSpacing(parent)
        val binding = ItemSingleMediaBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding.root)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        setupViews(viewHolder)
        super.onBindViewHolder(viewHolder, item)
    }

    /**
     * This path handles partial rebinds. It also refreshes the presenter's views before forwarding
     * the payloads to super.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?, payloads: MutableList<Any>?) {
        payloads?.indexOf(item)
        setupViews(viewHolder)
        super.onBindViewHolder(viewHolder, item, payloads)
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        val binding = ItemSingleMediaBinding.bind(viewHolder.view)
        binding.imageView.setImageDrawable(null)
    }

    override fun setupViews(viewHolder: ViewHolder?) {
        viewHolder?.let {
            ItemSingleMediaBinding.bind(viewHolder.view).apply {
                setImageIv(imageView)
                setShimmer(shimmerFrameLayout)
                setPlaceHolder(R.drawable.placeholder_vertical)
            }
        }
    }

    private fun setupItemSpacing(parent: ViewGroup){
        // Looks up the leanback row_content id inside parent. If it is absent, the lookup yields
        // null and the spacing is left untouched.
        val horizontalGridView = parent.findViewById<HorizontalGridView>(androidx.leanback.R.id.row_content)
        horizontalGridView?.itemSpacing = ITEM_SPACING
    }


}
