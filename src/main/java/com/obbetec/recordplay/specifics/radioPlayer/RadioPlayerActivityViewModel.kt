/*
 * Builds an interactor–presenter chain when created, with the presenter calling back into this
 * object as its display. Grid loading starts on the first read of liveEventGridViewModels. Results
 * and errors come back through showLiveEventGrids and showError and are posted to LiveData, so
 * they may arrive from any thread.
 */
package com.obbetec.recordplay.specifics.radioPlayer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.UUID

class RadioPlayerActivityViewModel : ViewModel(), RadioPlayerDisplayLogic {

    var currentLiveEventGridViewModel: RadioPlayerModels.LiveEventGridViewModel? = null

    var interactor: RadioPlayerBusinessLogic? = null

    var session: UUID? = null

    init {
        setup()
    }

    // The first access triggers loading of the grids.
    val liveEventGridViewModels: MutableLiveData<List<RadioPlayerModels.LiveEventGridViewModel>> by lazy {
        fetchLiveEventGrids()
        MutableLiveData<List<RadioPlayerModels.LiveEventGridViewModel>>()
    }

    val errorViewModel: MutableLiveData<RadioPlayerModels.LoadingError.ViewModel> =
        MutableLiveData()

    private fun setup() {
        val interactor = RadioPlayerInteractor()
        val presenter = RadioPlayerPresenter()
        this.interactor = interactor
        interactor.presenter = presenter
        presenter.fragment = this
    }

    private fun tearDown() {
        // Casts back to the concrete types because the interface does not expose the presenter,
        // then unlinks the chain that setup built.
        val presenter = (this.interactor as? RadioPlayerInteractor)?.presenter as? RadioPlayerPresenter
        presenter?.fragment = null
        (this.interactor as? RadioPlayerInteractor)?.presenter = null
        this.interactor = null
    }

    private fun fetchLiveEventGrids() {
        val request = RadioPlayerModels.LoadLiveEventGrids.Request(9, "SP")
        interactor?.fetchLiveEventGrids(request)
    }

    override fun showLiveEventGrids(viewModel: RadioPlayerModels.LoadLiveEventGrids.ViewModel) {
        // Reading the property here runs its lazy initializer, and so starts a fetch, if it has
        // not run yet.
        this.liveEventGridViewModels.postValue(viewModel.liveEventGridViewModels)
    }

    override fun showError(viewModel: RadioPlayerModels.LoadingError.ViewModel) {
        this.errorViewModel.postValue(viewModel)
    }
}
