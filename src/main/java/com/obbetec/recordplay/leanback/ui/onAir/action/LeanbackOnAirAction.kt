/*
 * Closed set of on-air screen clicks: one live event, identified by its integer id, or a whole
 * live group.
 */
package com.obbetec.recordplay.leanback.ui.onAir.action

import com.fennobex.baseviewmodel.action.ViewAction
import com.obbetec.recordplay.leanback.ui.onAir.dataui.LiveGroupDataUI

sealed class LeanbackOnAirAction : ViewAction {

    data class OnLiveEventClick(val liveEventId: Int) : LeanbackOnAirAction()
    data class OnLiveGroupClick(val liveGroup: LiveGroupDataUI) : LeanbackOnAirAction()
}
