/*
 * Immutable screen state for the live-by-group view; the defaults describe an empty, idle screen.
 */
package com.obbetec.recordplay.specifics.redesignOnAir.liveByGroup.state

import com.fennobex.baseviewmodel.state.ViewState
import com.obbetec.recordplay.specifics.redesignOnAir.liveByGroup.model.LiveEventGridUI

data class LiveByGroupState(
    val liveEventGrids: List<LiveEventGridUI> = emptyList(),
    val selectedLiveEventGrid: LiveEventGridUI? = null,
    val isLoading: Boolean = false
) : ViewState
