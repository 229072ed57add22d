/*
 * Groups the on-air request, response and view-model types by use case. Responses carry either a
 * backend list or an error, and view models hold only the display fields the presenter maps into
 * them.
 */
package com.obbetec.recordplay.specifics.onAir

import com.fennobex.ottvs.models.LiveEventGrid
import com.fennobex.ottvs.models.LiveGroup

class OnAirModels {
    class LoadSomething {
        class Request()
        class Response()
        class ViewModel()
    }

    class LoadLiveGroups {
        class Request()
        /**
         * Both fields are nullable; the presenter treats a non-null error as taking precedence
         * over the list.
         */
        class Response(var liveGroups: List<LiveGroup>?, var error: Throwable?)
        class ViewModel(var liveGroupViewModels: List<LiveGroupViewModel>)
    }

    class LoadLiveEventGrids {
        /**
         * liveGroupId comes from the view model's selected group and may be -1 before one is
         * chosen.
         */
        class Request(val liveGroupId: Int?, val state: String)
        class Response(val liveEventGrids: List<LiveEventGrid>?, val error: Throwable?)
        class ViewModel(val liveEventGridViewModels: List<LiveEventGridViewModel>)
    }

    class LoadingError {
        class ViewModel(val errorMessage: String?)
    }

    /**
     * date holds a formatted start-end time range rather than a full date.
     */
    class LiveGridViewModel(val id: Int, val imageURL: String?,
                            val name: String?, val date: String?,
                            val censure: Censure?) {

        class Censure(val age: Int?, val autoRating: Boolean?)
    }

    /**
     * planTier is filled from the backend price and is read as a subscription bit mask by the plan
     * check.
     */
    class LiveEventGridViewModel(val id: Int, val name: String?, val grids: List<LiveGridViewModel>?,
                                 var futureGrids: List<LiveGridViewModel>?, val planTier: Int?)
    class LiveGroupViewModel(val id: Int, val name: String?, val imageURL: String?)
}
