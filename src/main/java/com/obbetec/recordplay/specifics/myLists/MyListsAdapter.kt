/*
 * Feeds a RecyclerView with exactly two rows, "watch later" at position 0 and "favorites" at
 * position 1, each bound by giving its holder a source object. Every holder is inflated from the
 * same item layout and built with the owning fragment, which later receives the holder's touch
 * callbacks. The adapter records each holder it creates, so that when the fragment's view is torn
 * down, markLifecycleDestroyed can reach holders that RecyclerView no longer exposes.
 */
package com.obbetec.recordplay.specifics.myLists

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.fennobex.encriptaComponents.base.LifecycleRecyclerViewViewHolder
import com.fennobex.encriptaComponents.mediaListRecyclerViewItem.MediaListRecyclerViewItemViewHolder
import com.fennobex.encriptaComponents.mediaListRecyclerViewItem.MediaListRecyclerViewItemViewHolderSource
import com.obbetec.recordplay.R
import com.obbetec.recordplay.modules.encriptaComponents.mediaListRecyclerViewItem.AppMediaListRecyclerViewItemViewHolder

class MyListsAdapter(
    val fragment: MyListsFragment
) : RecyclerView.Adapter<MediaListRecyclerViewItemViewHolder>() {

    /**
     * Holders are only ever added, never removed, so this list keeps every holder created over the
     * adapter's life for the later destroy pass.
     */
    private var viewHolders = mutableListOf<RecyclerView.ViewHolder>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaListRecyclerViewItemViewHolder {
        val layout = R.layout.item_media_list
        val view  = LayoutInflater.from(parent.context).inflate(layout, parent, false) as ConstraintLayout
        // Passing the fragment gives the holder the object that handles its touch callbacks.
        val viewHolder = AppMediaListRecyclerViewItemViewHolder(view, parent.context, fragment)

        viewHolders.add(viewHolder)
        (viewHolder as? LifecycleRecyclerViewViewHolder)?.markCreated()

        return viewHolder
    }

    /**
     * The row count is fixed at two, whatever data the sources later load.
     */
    override fun getItemCount(): Int { return 2 }

    override fun onBindViewHolder(holder: MediaListRecyclerViewItemViewHolder, position: Int) {
        // Only positions 0 and 1 occur, because getItemCount returns 2.
        when (position) {
            0 -> {
                holder.source = MediaListRecyclerViewItemViewHolderSource.WatchLater()
            }
            1 -> {
                holder.source = MediaListRecyclerViewItemViewHolderSource.Favorites()
            }
        }
    }

    /**
     * Attach and detach are forwarded to the holder after RecyclerView's own handling.
     */
    override fun onViewAttachedToWindow(holder: MediaListRecyclerViewItemViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.markAttach()
    }

    override fun onViewDetachedFromWindow(holder: MediaListRecyclerViewItemViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.markDetach()
    }

    /**
     * Holders that do not implement LifecycleRecyclerViewViewHolder are skipped.
     */
    fun markLifecycleDestroyed() {
        viewHolders.forEach { (it as? LifecycleRecyclerViewViewHolder)?.markDestroyed() }
    }
}
