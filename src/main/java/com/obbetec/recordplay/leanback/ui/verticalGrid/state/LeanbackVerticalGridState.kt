/*
 * View state for the vertical grid: an optional stream of media pages, a loading flag and any
 * error. By default no page is set and isLoading is true.
 */
package com.obbetec.recordplay.leanback.ui.verticalGrid.state

import androidx.paging.PagingData
import com.fennobex.baseviewmodel.state.ViewState
import com.fennobex.encriptaComponents.basePresenter.dataui.MediaDataUi

data class LeanbackVerticalGridState(
    val mediasPage: PagingData<MediaDataUi>? = null,
    val isLoading: Boolean = true,
    val error: Throwable? = null,
) : ViewState
