/*
 * Two payload shapes for the leanback on-air screen: a list of live groups, or one group's live
 * grid.
 */
package com.obbetec.recordplay.leanback.ui.onAir.dataui

/**
 * Sealed, so a when over both subclasses needs no else branch.
 */
sealed class LeanbackOnAirDataUI {
    data class LeanbackOnAirLiveGroup(val list:List<LiveGroupDataUI>) : LeanbackOnAirDataUI()
    data class LeanbackOnAirLiveGridByGroup(val liveGridByGroup: LiveGridByGroupDataUI) : LeanbackOnAirDataUI()
}
