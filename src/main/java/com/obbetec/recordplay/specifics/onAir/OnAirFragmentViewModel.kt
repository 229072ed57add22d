/*
 * Exposes the on-air screen's live groups, live event grids and load errors as LiveData, and
 * serves as the display end of a chain it builds itself. Requests go to the interactor, whose
 * presenter calls back into the show methods here, and those methods post the results. The chain
 * is wired in init, so fetches can run as soon as the object exists.
 */
package com.obbetec.recordplay.specifics.onAir

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class OnAirFragmentViewModel: ViewModel(), OnAirDisplayLogic {

    var interactor: OnAirBusinessLogic? = null
    /**
     * Read at call time by fetchLiveEventGrids; it stays -1 until a caller assigns a group id.
     */
    var selectedLiveGroupId = -1

    //region module methods

    private fun setup() {
        val interactor = OnAirInteractor()
        val presenter: OnAirPresentationLogic = OnAirPresenter()
        this.interactor = interactor
        // The presenter gets this object as its display target, closing the loop back to the show
        // methods.
        interactor.presenter = presenter
        (presenter as OnAirPresenter).fragment = this
    }

    private fun tearDown() {
        ((interactor as? OnAirInteractor)?.presenter as? OnAirPresenter)?.fragment = null
        (interactor as? OnAirInteractor)?.presenter = null
        interactor = null
    }
    //endregion

    //region constructor
    init {
        setup()
    }
    //endregion

    //region effects
    fun fetchLiveGroups() {
        val request = OnAirModels.LoadLiveGroups.Request()
        interactor?.fetchLiveGroups(request)
    }

    fun fetchLiveEventGrids() {
        // Sends a fixed state value "SP" along with the current group id.
        val request = OnAirModels.LoadLiveEventGrids.Request(selectedLiveGroupId, "SP")
        interactor?.fetchLiveEventGrids(request)
    }
    //endregion

    //region observables
    val liveGroupViewModels: MutableLiveData<List<OnAirModels.LiveGroupViewModel>> by lazy {
        fetchLiveGroups()
        return@lazy MutableLiveData<List<OnAirModels.LiveGroupViewModel>>()
    }
    val liveEventGridViewModels: MutableLiveData<List<OnAirModels.LiveEventGridViewModel>> by lazy {
        fetchLiveEventGrids()
        return@lazy MutableLiveData<List<OnAirModels.LiveEventGridViewModel>>()
    }

    /**
     * Shared by both fetches, so an observer cannot tell which request failed.
     */
    val errorViewModel = MutableLiveData<OnAirModels.LoadingError.ViewModel>()
    //endregion

    //region Implementation of OnAirDisplayLogic
    override fun showLiveGroups(viewModel: OnAirModels.LoadLiveGroups.ViewModel) {
        // postValue dispatches to the main thread; if several values are posted before that
        // happens, observers see only the last one.
        liveGroupViewModels.postValue(viewModel.liveGroupViewModels)
    }

    override fun showLiveEventGrids(viewModel: OnAirModels.LoadLiveEventGrids.ViewModel) {
        liveEventGridViewModels.postValue(viewModel.liveEventGridViewModels)
    }

    override fun showError(viewModel: OnAirModels.LoadingError.ViewModel) {
        errorViewModel.postValue(viewModel)
    }
    //endregion

}
