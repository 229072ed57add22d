/*
 * Holds the subscriptions screen state and links it to an interactor and presenter chain built in
 * init. Requests go to the interactor; the presenter calls back showSubscriptions or showError,
 * and these post to LiveData observed by the fragment.
 */
package com.obbetec.recordplay.specifics.subscriptionFlow.subscriptions

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SubscriptionsFragmentViewModel : ViewModel(), SubscriptionsDisplayLogic {

    //region Var/Val's
    var interactor: SubscriptionsBusinessLogic? = null

    //List<ViewModel>
    val subscriptionViewModels: MutableLiveData<List<SubscriptionsModels.SubscriptionViewModel>> by lazy {
        // The first read of the property starts the load, so planTier and excludePlanIds must
        // already be set.
        fetchSubscriptions()
        MutableLiveData()
    }

    var errorViewModel: MutableLiveData<SubscriptionsModels.LoadingError.ViewModel> = MutableLiveData()

    var planTier: Int? = null
    var excludePlanIds: List<Int>? = null
    //endregion

    //region Setup Logic
    init {
        setup()
    }

    /**
     * Builds a cycle: this object holds the interactor, the interactor holds the presenter, and
     * the presenter points back here.
     */
    fun setup() {
        val presenter = SubscribePresenter()
        val interactor = SubscriptionsInteractor()
        this.interactor = interactor
        interactor.setPresenter(presenter)
        presenter.setFragment(this)
    }

    /**
     * Breaks that cycle; after this call, fetchSubscriptions does nothing because interactor is
     * null.
     */
    fun tearDown() {
        (interactor as? SubscriptionsInteractor)?.apply {
            (this.getPresenter() as? SubscribePresenter)?.setFragment(null)
            this.setPresenter(null)
        }
        interactor = null
    }
    //endregion

    fun fetchSubscriptions() {
        // Reads planTier and excludePlanIds at call time, so a refresh uses their current values.
        interactor?.loadSubscriptions(SubscriptionsModels.LoadSubscriptions.Request(planTier, excludePlanIds))
    }

    // DisplayLogic
    override fun showSubscriptions(viewModel: SubscriptionsModels.LoadSubscriptions.ViewModel) {
        // postValue lets the presenter call back from any thread.
        this@SubscriptionsFragmentViewModel.subscriptionViewModels.postValue(viewModel.subscriptionViewModels)
    }

    override fun showError(viewModel: SubscriptionsModels.LoadingError.ViewModel) {
        errorViewModel.postValue(viewModel)
    }
}
