/*
 * Holds the on-air screen's view state: the items to show, a loading flag and any load error.
 */
package com.obbetec.recordplay.leanback.ui.onAir.state

import com.fennobex.baseviewmodel.state.ViewState
import com.obbetec.recordplay.leanback.ui.onAir.dataui.LeanbackOnAirDataUI

data class LeanbackOnAirState(
    val leanbackOnAirDataUI: List<LeanbackOnAirDataUI> = emptyList(),
    val isLoading: Boolean = false,
    val error: Throwable? = null,
): ViewState
