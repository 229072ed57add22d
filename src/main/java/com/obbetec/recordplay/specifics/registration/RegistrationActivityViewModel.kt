/*
 * Holds the registration form fields, validates the name and CPF, and sends a request down an
 * interactor-to-presenter chain that reports back to this object. setup runs from init and links
 * the chain, and results and errors come back through showAddUser and showError to LiveData
 * observers. tearDown unlinks it, after which registerUser still validates but sends nothing.
 */
package com.obbetec.recordplay.specifics.registration

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fennobex.misc.CPFValidator

class RegistrationActivityViewModel: ViewModel() , RegistrationDisplayLogic {
    var email: String? = null
    var password: String? = null
    var passwordConfirmation: String? = null
    var name: String? = null
    var document: String? = null
    var birthdate: String? = null

    var interactor: RegistrationBusinessLogic? = null

    init {
        setup()
    }

    fun setup() {
        val interactor = RegistrationInteractor()
        val presenter = RegistrationPresenter()
        this.interactor = interactor
        interactor.presenter = presenter
        presenter.fragment = this
    }

    fun tearDown() {
        val presenter =
            (this.interactor as? RegistrationInteractor)?.presenter as? RegistrationPresenter
        presenter?.fragment = null
        (this.interactor as? RegistrationInteractor)?.presenter = null
        this.interactor = null
    }

    fun registerUser(){
        // Splits on single spaces: null gives 0 and "Ana" gives 1, both rejected; "Ana Souza"
        // gives 2 and passes.
        val nameSplit = name?.split(" ")?.size ?: 0
        if (nameSplit < 2) {
            error.postValue( RegistrationModels.LoadingError.ViewModel("Nome incompleto"))
            return
        }

        // Dots and hyphens are removed before validation, so "123.456.789-09" is checked as
        // "12345678909", the same form sent in the request.
        if (document == null || !CPFValidator.isValid(document!!.replace("-", "").replace(".", ""))) {
            error.postValue( RegistrationModels.LoadingError.ViewModel("CPF inválido"))
            return
        }

        // email and password must be set by now or this throws. "Ana Maria Souza" gives lastName
        // "Maria Souza".
        val request = RegistrationModels.AddUser.Request(
            email = email!!,
            firstName = name!!.split(" ").first(),
            lastName = name!!.substringAfter(" "),
            document = document!!.replace("-", "").replace(".", ""),
            password = password!!
        )

        interactor?.loadAddUser(request)
    }

    val addUserViewModel = MutableLiveData<RegistrationModels.AddUser.ViewModel>()
    override fun showAddUser(viewModel: RegistrationModels.AddUser.ViewModel) {
        addUserViewModel.postValue(viewModel)
    }

    /**
     * Shared by local validation failures and errors reported by the presenter.
     */
    val error = MutableLiveData<RegistrationModels.LoadingError.ViewModel>()
    override fun showError(viewModel: RegistrationModels.LoadingError.ViewModel) {
        error.postValue(viewModel)
    }
}
