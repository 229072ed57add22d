/*
 * Holds a selectable live group with its image, its name and its live entries.
 */
package com.obbetec.recordplay.leanback.ui.onAir.dataui

data class LiveGroupDataUI(
    val id: Int = 0,
    val imageUrl: String = "",
    var liveGrid: List<LiveGridByGroupDataUI> = emptyList(),
    val name: String = "",
    var isGroupSelected: Boolean = false
)
