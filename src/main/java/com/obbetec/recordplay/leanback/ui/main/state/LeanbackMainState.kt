/*
 * Immutable snapshot of the main screen's state. Its defaults describe an empty, idle screen with
 * no error.
 */
package com.obbetec.recordplay.leanback.ui.main.state

import com.fennobex.baseviewmodel.state.ViewState
import com.fennobex.encriptaComponents.basePresenter.dataui.SectionDataUi

data class LeanbackMainState(
    val sections: List<SectionDataUi> = listOf(),
    val isLoading: Boolean = false,
    val error: Throwable? = null,
    val isMenuOpening: Boolean = false
) : ViewState
