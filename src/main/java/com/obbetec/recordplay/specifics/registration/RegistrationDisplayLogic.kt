/*
 * Callbacks through which the presenter delivers add-user success or error models.
 */
package com.obbetec.recordplay.specifics.registration

interface RegistrationDisplayLogic {
    fun showAddUser(viewModel: RegistrationModels.AddUser.ViewModel)
    fun showError(viewModel: RegistrationModels.LoadingError.ViewModel)
}
