/*
 * Connects this view model to an interactor and presenter and collects the data for completing a
 * registration. At construction, setup links view model to interactor to presenter, and the
 * presenter points back here. Loading the user and updating it go out through the interactor, and
 * the results come back through the show methods, which post to LiveData. The user must have
 * username and password set before `user` is first read, and tearDown breaks the presenter's link
 * back to this object.
 */
package com.obbetec.recordplay.specifics.subscriptionFlow.completeRegistration

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.fennobex.ottvs.models.User
import com.fennobex.ottvs.models.UserFields
import com.obbetec.recordplay.utils.SingleLiveEvent

class SubscriptionCompleteRegistrationFragmentViewModel : ViewModel(),
    SubscriptionCompleteRegistrationDisplayLogic {

    private val _registrationComplete = SingleLiveEvent<Boolean>()
    val registrationComplete: LiveData<Boolean> get() = _registrationComplete

    /**
     * Null after tearDown, so any later fetchUser or updateUser does nothing.
     */
    var interactor : SubscriptionCompleteRegistrationBusinessLogic? = null
    val state = MutableLiveData<SubscriptionCompleteRegistrationDataUI>()
    /**
     * The first read runs fetchUser once. If credentials are missing at that moment, no load is
     * ever retried through this property.
     */
    val user by lazy {
        fetchUser()
        return@lazy MutableLiveData<User>()
    }
    val error = MutableLiveData<SubscriptionCompleteRegistrationModels.LoadingError.ViewModel>()
    var addressId: Int? = null
    var phoneCelularId: Int? = null

    init {
        setup()
    }

    var username: String? = null
    var password: String? = null

    /**
     * The order builds the cycle that showUser, showUpdateUser and showError rely on.
     */
    fun setup() {
        val interactor = SubscriptionCompleteRegistrationInteractor()
        val presenter = SubscriptionCompleteRegistrationPresenter()
        this.interactor = interactor
        interactor.presenter = presenter
        presenter.fragment = this
    }

    fun tearDown() {
        ((this.interactor as? SubscriptionCompleteRegistrationInteractor)?.presenter as? SubscriptionCompleteRegistrationPresenter)?.fragment = null
        (this.interactor as? SubscriptionCompleteRegistrationInteractor)?.presenter = null
        this.interactor = null
    }

    fun fetchUser() {
        if(username == null || password == null) return
        val request = SubscriptionCompleteRegistrationModels.LoadFullUser.Request(username!!, password!!)
        interactor?.loadFullUser(request)
    }

    fun updateUser(userId: Int){
        val request = SubscriptionCompleteRegistrationModels.UpdateUser.Request(userId, userFields())
        interactor?.updateUser(request)
    }

    /**
     * The name is split on spaces, so "Ana Maria Silva" gives firstName "Ana". A null state or
     * name leaves both name fields null.
     */
    private fun userFields() = UserFields().apply {
        this.addressId = this@SubscriptionCompleteRegistrationFragmentViewModel.addressId
        this.phoneCelularId = this@SubscriptionCompleteRegistrationFragmentViewModel.phoneCelularId
        firstName = state.value?.let { it.name?.split(" ")?.first() }
    }.apply {
        // Everything after the first word: "Ana Maria Silva" gives "Maria Silva", "Ana" gives "".
        lastName = state.value?.name?.substringAfter(" ", "")
        document = state.value?.document
        birthday = state.value?.birthday
        addressCity = state.value?.city
        addressDistrict = state.value?.district
        address = state.value?.street
        addressState = state.value?.state
        zipCode = state.value?.postalCode
        addressAdditionalNumber = state.value?.address
        addressNumber = state.value?.number
        // A non-numeric areaCode makes toInt throw, for example "1a". The value "11" gives 11.
        phoneCelularAreaCode = state.value?.areaCode?.toInt()
        phoneCelularNumber = state.value?.cellphone
        // The country code is fixed, whatever the entered phone number.
        phoneCelularCountryCode = 55
    }

    override fun showUser(viewModel: SubscriptionCompleteRegistrationModels.LoadFullUser.ViewModel) {
        user.postValue(viewModel.user)
    }

    override fun showUpdateUser(viewModel: SubscriptionCompleteRegistrationModels.UpdateUser.ViewModel) {
        // Any update response without an error counts as completed registration.
        _registrationComplete.postValue(true)
    }

    override fun showError(viewModel: SubscriptionCompleteRegistrationModels.LoadingError.ViewModel) {
        error.postValue(viewModel)
    }
}
