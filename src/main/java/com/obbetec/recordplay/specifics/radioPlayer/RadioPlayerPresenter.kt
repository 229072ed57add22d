/*
 * Turns a live-event-grid load response into view models and passes them to the attached fragment
 * on the main looper. An error wins and is shown instead of any grids. Each event grid is
 * converted along with its nested live grids by the two private mappers.
 */
package com.obbetec.recordplay.specifics.radioPlayer

import android.os.Handler
import android.os.Looper
import com.fennobex.ottvs.models.LiveEventGrid
import com.fennobex.ottvs.models.LiveGrid

/**
 * Presenter for the radio player scene.
 */
class RadioPlayerPresenter : RadioPlayerPresentationLogic {
    var fragment: RadioPlayerDisplayLogic? = null

    // ITEMS GRID

    override fun presentLiveEventGrids(response: RadioPlayerModels.LoadLiveEventGrids.Response) {
        // The fragment is read only when the posted block runs, so if it is null then, the result
        // is dropped.
        Handler(Looper.getMainLooper()).post{
            if (response.error != null) {
                val viewModel = RadioPlayerModels.LoadingError.ViewModel(response.error.localizedMessage)
                fragment?.showError(viewModel)
                return@post
            }

            // A response with neither an error nor grids shows nothing.
            val liveEventGrids = response.liveEventGrids ?: return@post
            val liveEventGridViewModels = liveEventGrids.map { viewModelFromLiveEventGrid(it) }
            val viewModel = RadioPlayerModels.LoadLiveEventGrids.ViewModel(liveEventGridViewModels)
            fragment?.showLiveEventGrids(viewModel)
        }


    }

    private fun viewModelFromLiveEventGrid(liveEventGrid: LiveEventGrid): RadioPlayerModels.LiveEventGridViewModel {
        return RadioPlayerModels.LiveEventGridViewModel(
            liveEventGrid.id,
            liveEventGrid.name,
            liveEventGrid.futureLiveGrids().map { viewModelFromLiveGrid(it) },
            liveEventGrid.price,
            liveEventGrid.urlHLS
        )
    }

    private fun viewModelFromLiveGrid(liveGrid: LiveGrid): RadioPlayerModels.LiveGridViewModel {
        // The three ids are force-unwrapped, so a live grid missing any of them throws inside the
        // posted block.
        return RadioPlayerModels.LiveGridViewModel(liveGrid.id, liveGrid.imgURLT, liveGrid.name, liveGrid.liveEventId!!, liveGrid.liveDateTimeId!!, liveGrid.liveGridProgramId!!)
    }
}
