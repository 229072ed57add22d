/*
 * Describes one live grid event for display, with every field defaulted so LiveEventGridDataUI()
 * builds with no arguments; censure defaults to an all-null instance rather than null.
 */
package com.obbetec.recordplay.leanback.ui.onAir.dataui

/**
 * liveGridByGroupDataUI is the only var and, as a constructor property, counts in equals and
 * hashCode, so changing it changes the hash.
 */
data class LiveEventGridDataUI(
        val id: Int = 0,
        val imageURL: String? = null,
        val name: String? = null,
        val date: String? = null,
        val censure: LiveEventCensureDataUI = LiveEventCensureDataUI(),
        val duration: String? = null,
        val endTimeString: String? = null,
        val currentDateString: String? = null,
        val status: String? = null,
        val liveEventId: Int? = null,
        val liveDateTimeId: Int? = null,
        val liveGridProgramId: Int? = null,
        var liveGridByGroupDataUI: LiveGridByGroupDataUI? = null
)
