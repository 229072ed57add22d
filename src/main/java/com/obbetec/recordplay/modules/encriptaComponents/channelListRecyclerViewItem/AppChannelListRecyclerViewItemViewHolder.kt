/*
 * Builds the app's holder for a list row of standard channel items, mirroring the landscape
 * variant but with item_single_channel and AppChannelRecyclerViewItemViewHolder. setupView binds
 * the inner RecyclerView, title, section image and progress bar. It then installs an adapter whose
 * provider creates each item holder, and calls the base setupView last.
 */
package com.obbetec.recordplay.modules.encriptaComponents.channelListRecyclerViewItem

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.fennobex.encriptaComponents.channelListRecyclerViewItem.ChannelListRecyclerViewItemAdapter
import com.fennobex.encriptaComponents.channelListRecyclerViewItem.ChannelListRecyclerViewItemViewHolder
import com.fennobex.encriptaComponents.channelRecyclerViewItem.ChannelRecyclerViewItemDelegate
import com.fennobex.encriptaComponents.channelRecyclerViewItem.ChannelRecyclerViewItemViewHolder
import com.obbetec.recordplay.R
import com.obbetec.recordplay.modules.encriptaComponents.channelRecyclerViewItem.AppChannelRecyclerViewItemViewHolder

/**
 * Passes itemView, context and delegate unchanged to ChannelListRecyclerViewItemViewHolder and
 * adds no fields.
 */
class AppChannelListRecyclerViewItemViewHolder(
    itemView: View,
    context: Context,
    delegate: ChannelRecyclerViewItemDelegate?
) : ChannelListRecyclerViewItemViewHolder(
    itemView,
    context, delegate
) {
    /**
     * The ordering matters: fields and channelListAdapter must hold their values before
     * super.setupView(view) is reached.
     */
    override fun setupView(view: View) {
        recyclerView = view.findViewById(R.id.recyclerView)
        titleTxt = view.findViewById(R.id.titleTxt)
        sectionImg = view.findViewById(R.id.sectionImg)
        loadingPb = view.findViewById(R.id.loadingPb)

        channelListAdapter = ChannelListRecyclerViewItemAdapter(
            this,
            object : ChannelListRecyclerViewItemAdapter.ViewHolderProvider {
                // The delegate argument comes from the adapter, not from this row's constructor.
                override fun channelItem(parent: ViewGroup, delegate: ChannelRecyclerViewItemDelegate?): ChannelRecyclerViewItemViewHolder {
                    // With attachToRoot false the inflated item takes layout params from parent
                    // but is not added to it, as RecyclerView requires.
                    val itemView: View = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_single_channel, parent, false)
                    return AppChannelRecyclerViewItemViewHolder(
                        itemView,
                        parent.context,
                        delegate
                    )
                }
            })
        super.setupView(view)
    }
}
