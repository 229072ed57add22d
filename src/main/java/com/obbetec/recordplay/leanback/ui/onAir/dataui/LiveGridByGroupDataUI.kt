/*
 * Holds one live entry of a group, with its current and upcoming grid events, its plan tier and
 * its stream sources.
 */
package com.obbetec.recordplay.leanback.ui.onAir.dataui

/**
 * The stream fields have no defaults, so every constructor call must pass them, even as null.
 */
data class LiveGridByGroupDataUI(
    val id: Int = 0,
    val name: String? = "",
    val liveGroupId: Int = 0,

    var currentLiveGrid: LiveEventGridDataUI = LiveEventGridDataUI(),
    var futureGrids: List<LiveEventGridDataUI>? = null,
    /**
     * Content user plan tier.
     * */
    val planTier: Int? = null,
    val urlDash: String?,
    val urlHLS: String?,
    val urlHLSBackup: String?,
    val urlHLSDRM: String?,
    val keyId: String?
)
