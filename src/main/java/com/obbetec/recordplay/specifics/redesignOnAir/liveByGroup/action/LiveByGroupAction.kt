/*
 * Defines the actions the live-by-group screen can dispatch, each carrying the live event grid it
 * concerns.
 */
package com.obbetec.recordplay.specifics.redesignOnAir.liveByGroup.action

import com.fennobex.baseviewmodel.action.ViewAction
import com.obbetec.recordplay.specifics.redesignOnAir.liveByGroup.model.LiveEventGridUI

/**
 * Because the class is sealed, a when over these actions can be exhaustive.
 */
sealed class LiveByGroupAction: ViewAction {
    data class OnPillClick(val liveEventGridUI: LiveEventGridUI): LiveByGroupAction()
    data class PlayLive(val liveEventGridUI: LiveEventGridUI): LiveByGroupAction()
    data class LeanbackProgrammingPlayLive(val liveEventGridUI: LiveEventGridUI): LiveByGroupAction()
}
