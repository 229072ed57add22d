/*
 * Binds one live event grid to a station row: it shows the first future grid's image and reports
 * taps to the delegate.
 */
package com.obbetec.recordplay.specifics.radioPlayer

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.fennobex.misc.loadUrl
import com.obbetec.recordplay.databinding.ItemRadioStationBinding

class RadioPlayerStationViewHolder(
    val binding: ItemRadioStationBinding,
    val context: Context,
    val delegate: RadioPlayerStationViewHolderDelegate?
) : RecyclerView.ViewHolder(binding.root)  {
    var liveEventGridViewModel: RadioPlayerModels.LiveEventGridViewModel? = null
        set(value) {
            field = value

            binding.imageView.loadUrl(context, field?.futureGrids?.firstOrNull()?.imageURL)
            itemView.setOnClickListener {
                // The property is read at tap time, so the latest model is sent and a row set to
                // null ignores taps.
                val liveEventGridViewModel = liveEventGridViewModel ?: return@setOnClickListener
                delegate?.cellDidTouchOnLiveEventGridWithId(this, liveEventGridViewModel)
            }
        }

}
