/*
 * Builds the app's holder for a list row of landscape channel cards. Its setupView first binds the
 * row's title text, section image, inner RecyclerView and progress bar from the inflated layout.
 * It then gives the row an adapter whose provider inflates item_single_channel_landscape for each
 * card and wraps it in AppChannelLandscapeRecyclerViewItemViewHolder. Only after that does it hand
 * control to the base class.
 */
package com.obbetec.recordplay.modules.encriptaComponents.channelLandscapeListRecyclerViewItem

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.fennobex.encriptaComponents.channelLandscapeListRecyclerViewItem.ChannelLandscapeListRecyclerViewItemAdapter
import com.fennobex.encriptaComponents.channelLandscapeListRecyclerViewItem.ChannelLandscapeListRecyclerViewItemViewHolder
import com.fennobex.encriptaComponents.channelLandscapeRecyclerViewItem.ChannelLandscapeRecyclerViewItemDelegate
import com.fennobex.encriptaComponents.channelLandscapeRecyclerViewItem.ChannelLandscapeRecyclerViewItemViewHolder
import com.obbetec.recordplay.R
import com.obbetec.recordplay.modules.encriptaComponents.channelLandscapeRecyclerViewItem.AppChannelLandscapeRecyclerViewItemViewHolder

/**
 * Holds no state of its own: itemView, context and delegate go straight to the base holder.
 */
class AppChannelLandscapeListRecyclerViewItemViewHolder(
    itemView: View,
    context: Context,
    delegate: ChannelLandscapeRecyclerViewItemDelegate?
) : ChannelLandscapeListRecyclerViewItemViewHolder(
    itemView,
    context, delegate
) {
    /**
     * Every view field and the adapter are assigned before super.setupView(view) runs at the end,
     * so the base implementation runs with them already set.
     */
    override fun setupView(view: View) {
        titleTxt = view.findViewById(R.id.titleTxt)
        sectionImg = view.findViewById(R.id.sectionImg)
        recyclerView = view.findViewById(R.id.recyclerView)
        loadingPb = view.findViewById(R.id.loadingPb)

        // The adapter receives this row holder plus a provider object, and the provider fixes
        // which layout and holder type each card uses.
        channelLandscapeListAdapter = ChannelLandscapeListRecyclerViewItemAdapter(
            this,
            object : ChannelLandscapeListRecyclerViewItemAdapter.ViewHolderProvider {
                override fun channelLandscapeItem(
                    parent: ViewGroup,
                    delegate: ChannelLandscapeRecyclerViewItemDelegate?
                ): ChannelLandscapeRecyclerViewItemViewHolder {
                    // Inflating against parent with attachToRoot false gives the card the parent's
                    // layout params while leaving attachment to the RecyclerView.
                    val itemView: View = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_single_channel_landscape, parent, false)
                    // The delegate here is the parameter the adapter passes in, which shadows the
                    // row constructor's delegate.
                    return AppChannelLandscapeRecyclerViewItemViewHolder(
                        itemView,
                        parent.context,
                        delegate
                    )
                }
            })
        super.setupView(view)
    }
}
