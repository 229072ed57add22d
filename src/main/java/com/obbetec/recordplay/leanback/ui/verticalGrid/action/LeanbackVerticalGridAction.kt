/*
 * The vertical grid's only action, a media click that carries the item's id and title.
 */
package com.obbetec.recordplay.leanback.ui.verticalGrid.action

import com.fennobex.baseviewmodel.action.ViewAction

sealed class LeanbackVerticalGridAction : ViewAction {
    data class OnMediaClick(val mediaId: Int, val mediaTitle: String) : LeanbackVerticalGridAction()
}
