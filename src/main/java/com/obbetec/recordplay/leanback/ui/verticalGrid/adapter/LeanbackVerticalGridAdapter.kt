/*
 * Shows paged media items as focusable cards in a grid. Pages submitted to this PagingDataAdapter
 * are diffed with LeanbackVerticalGridDiffUtil, so only changed cards are rebound.
 * onCreateViewHolder inflates a card binding, and onBindViewHolder passes the item at that
 * position to the holder's bind. bind loads the cover image, hides the shimmer, and sets up the
 * click and focus-zoom handlers. Each click reports the bound item through the constructor lambda.
 */
package com.obbetec.recordplay.leanback.ui.verticalGrid.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fennobex.encriptaComponents.basePresenter.dataui.MediaDataUi
import com.fennobex.misc.loadUrl
import com.fennobex.misc.set115ZoomAnimatedOnFocusChangeListener
import com.obbetec.recordplay.R
import com.obbetec.recordplay.databinding.ItemSingleMediaBinding

class LeanbackVerticalGridAdapter(private val onMediaClickListener: (MediaDataUi?) -> Unit) :
    PagingDataAdapter<MediaDataUi, LeanbackVerticalGridAdapter.LeanbackVerticalGridViewHolder>(
        diffCallback = LeanbackVerticalGridDiffUtil()
    ) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LeanbackVerticalGridViewHolder {
        val binding = ItemSingleMediaBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return LeanbackVerticalGridViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: LeanbackVerticalGridViewHolder,
        position: Int
    ) {
        // getItem returns null for a position whose page has not loaded yet, and such positions
        // are left unbound.
        val item = getItem(position) ?: return
        holder.bind(item)
    }

    inner class LeanbackVerticalGridViewHolder(private val binding: ItemSingleMediaBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(media: MediaDataUi?) {
            // Prefer the image with type id -1, otherwise fall back to the first image
            val mediaUrl = media?.images?.find { imageDataUI ->
                imageDataUI.typeId == -1
            }?.url ?: media?.images?.firstOrNull()?.url
            binding.apply {
                imageView.loadUrl(binding.root.context, mediaUrl, R.drawable.placeholder_vertical)
                shimmerFrameLayout.hideShimmer()
                // The listener is set again on every bind, so a recycled holder reports its
                // current item and not an earlier one.
                root.setOnClickListener {
                    onMediaClickListener.invoke(media)
                }
                root.set115ZoomAnimatedOnFocusChangeListener()
            }
        }
    }
}
