/*
 * Adapts LiveRemoteWorker's callbacks to the on-air fetches. It creates a new remote worker for
 * each call and passes results and errors through unchanged.
 */
package com.obbetec.recordplay.specifics.onAir

import com.fennobex.encriptaWorkers.live.LiveRemoteWorker
import com.fennobex.ottvs.models.LiveEventGrid
import com.fennobex.ottvs.models.LiveGroup

class OnAirWorker {

    //region business logic
    fun fetchLiveGroups(completionHandler: ((liveGroups: List<LiveGroup>?, error: Throwable?) -> Unit)?) {
        val worker = LiveRemoteWorker()
        // With a null completionHandler the fetch still runs, but its result is discarded.
        worker.fetchLiveGroup { liveGroups, error ->
            completionHandler?.invoke(liveGroups, error)
        }
    }

    fun fetchLiveEventGrids(liveLocationId: Int?, state: String?, completionHandler: ((liveEventGrids: List<LiveEventGrid>?, error: Throwable?) -> Unit)?) {
        LiveRemoteWorker().fetchLiveEventGrids(liveLocationId, state) { liveEventGrids, error ->
            completionHandler?.invoke(liveEventGrids, error)
        }
    }
    //endregion
}
