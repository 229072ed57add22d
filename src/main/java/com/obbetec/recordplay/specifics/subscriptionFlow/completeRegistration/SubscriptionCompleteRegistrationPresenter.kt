/*
 * Turns interactor responses into view models and hands them to the display on the main thread by
 * posting each one to a Handler on the main looper. An error always takes priority: once it is
 * reported, the rest of the response is ignored. If the fragment reference is null, for example
 * after tearDown, results are dropped silently.
 */
package com.obbetec.recordplay.specifics.subscriptionFlow.completeRegistration

import android.os.Handler
import android.os.Looper

class SubscriptionCompleteRegistrationPresenter :
    SubscriptionCompleteRegistrationPresentationLogic {

    var fragment: SubscriptionCompleteRegistrationDisplayLogic? = null

    override fun presentUser(response: SubscriptionCompleteRegistrationModels.LoadFullUser.Response) {
        Handler(Looper.getMainLooper()).post {
            response.error?.let {
                val model = SubscriptionCompleteRegistrationModels.LoadingError.ViewModel(it.localizedMessage)
                fragment?.showError(model)
                return@post
            }
            // If a response has neither an error nor a user, nothing is shown.
            response.user?.let {
                val model = SubscriptionCompleteRegistrationModels.LoadFullUser.ViewModel(it)
                fragment?.showUser(model)
            }
        }
    }

    override fun presentUpdateUser(response: SubscriptionCompleteRegistrationModels.UpdateUser.Response) {
        Handler(Looper.getMainLooper()).post {
            response.error?.let {
                val model = SubscriptionCompleteRegistrationModels.LoadingError.ViewModel(it.localizedMessage)
                fragment?.showError(model)
                return@post
            }
            // Success here does not depend on any field of the response other than error.
            val model = SubscriptionCompleteRegistrationModels.UpdateUser.ViewModel()
            fragment?.showUpdateUser(model)
        }
    }
}
