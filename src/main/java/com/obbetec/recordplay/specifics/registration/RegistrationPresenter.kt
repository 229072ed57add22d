/*
 * Moves each add-user response onto the main thread before handing it to the display side. An
 * error takes priority and stops there; otherwise a non-null result becomes a ViewModel with the
 * e-mail and password. With neither set, or no display attached, nothing is shown.
 */
package com.obbetec.recordplay.specifics.registration

import android.os.Handler
import android.os.Looper

class RegistrationPresenter: RegistrationPresentationLogic {
    var fragment: RegistrationDisplayLogic? = null

    override fun presentAddUser(response: RegistrationModels.AddUser.Response) {
        Handler(Looper.getMainLooper()).post(Runnable {
            response.error?.let {
                val errorViewModel = RegistrationModels.LoadingError.ViewModel(it.localizedMessage)
                fragment?.showError(errorViewModel)
                return@Runnable
            }
            response.result?.let {
                val viewModel = RegistrationModels
                    .AddUser
                    .ViewModel(it, email = response.email, password = response.password)
                fragment?.showAddUser(viewModel)
            }
        })
    }
}
