/*
 * Holds an optional age rating and an auto-rating flag; both default to null.
 */
package com.obbetec.recordplay.leanback.ui.onAir.dataui

data class LiveEventCensureDataUI(
        val age: Int? = null,
        val autoRating: Boolean? = null
)
