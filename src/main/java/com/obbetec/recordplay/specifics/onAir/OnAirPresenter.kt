/*
 * Turns backend responses for live groups and live event grids into display view models and hands
 * them to the display. Each present method hops to the main thread, reports the error if one is
 * set, and otherwise maps the list and calls the matching show method. The mapping is nested: an
 * event grid maps both its current and its future grids through the same single-grid mapping.
 */
package com.obbetec.recordplay.specifics.onAir

import android.os.Handler
import android.os.Looper
import com.fennobex.ottvs.models.LiveEventGrid
import com.fennobex.ottvs.models.LiveGrid
import com.fennobex.ottvs.models.LiveGroup
import java.text.SimpleDateFormat

class OnAirPresenter: OnAirPresentationLogic {

    /**
     * Assigned by OnAirFragmentViewModel during its setup; while it is null, every result is
     * dropped.
     */
    var fragment: OnAirDisplayLogic? = null

    override fun presentLiveGroup(response: OnAirModels.LoadLiveGroups.Response) {

        // Posting keeps the show calls on the main thread, whatever thread the response arrived
        // on.
        Handler(Looper.getMainLooper()).post {
            response.error?.let { error ->
                val viewModel = OnAirModels.LoadingError.ViewModel(error.localizedMessage)
                fragment?.showError(viewModel)
            } ?: run {
                // A null list with a null error leaves the display untouched.
                response.liveGroups?.also { liveGroups ->
                    val liveGroupsViewModels = liveGroups.map { return@map viewModelFromLiveGroup(it) }
                    val viewModel = OnAirModels.LoadLiveGroups.ViewModel(liveGroupsViewModels)
                    fragment?.showLiveGroups(viewModel)
                }
            }
        }
    }


    override fun presentLiveEventGrids(response: OnAirModels.LoadLiveEventGrids.Response) {
        Handler(Looper.getMainLooper()).post {
            response.error?.let { error ->
                val viewModel = OnAirModels.LoadingError.ViewModel(error.localizedMessage)
                fragment?.showError(viewModel)
            } ?: run {
                response.liveEventGrids?.also { liveEventGrids ->
                    val liveEventGridsViewModels = liveEventGrids.map { return@map viewModelFromLiveEventGrid(it) }
                    val viewModel = OnAirModels.LoadLiveEventGrids.ViewModel(liveEventGridsViewModels)
                    fragment?.showLiveEventGrids(viewModel)
                }
            }
        }
    }

    //region general logic
    private fun viewModelFromLiveGroup(liveGroup: LiveGroup): OnAirModels.LiveGroupViewModel {
        return OnAirModels.LiveGroupViewModel(
                id =  liveGroup.id, name = liveGroup.name,
                imageURL = liveGroup.imageLURL)
    }

    private fun viewModelFromLiveEventGrid(liveEventGrid: LiveEventGrid): OnAirModels.LiveEventGridViewModel {
        return OnAirModels.LiveEventGridViewModel(
                id = liveEventGrid.id,
                name = liveEventGrid.name,
                grids = liveEventGrid.liveGridList?.map { viewModelFromLiveGrid(it) },
                futureGrids = liveEventGrid.futureLiveGrids()
                        .map { return@map viewModelFromLiveGrid(it) },
                planTier = liveEventGrid.price)
    }

    private fun viewModelFromLiveGrid(liveGrid: LiveGrid): OnAirModels.LiveGridViewModel {
        // A new formatter is built for each grid; it uses the default locale and time zone, with
        // 24-hour hours.
        val format = SimpleDateFormat("HH:mm")
        val dateStartRaw = format.format(liveGrid.startDate())
        val dateEndRaw = format.format(liveGrid.endDate())

        return OnAirModels.LiveGridViewModel(
                id = liveGrid.id,
                imageURL = liveGrid.imgURLT,
                name = liveGrid.name,
                date = "${dateStartRaw} - ${dateEndRaw}",
                censure = OnAirModels.LiveGridViewModel.Censure(
                        age = liveGrid.censure?.age,
                        autoRating = liveGrid.censure?.autoRating
                )
        )
    }
    //endregion
}
