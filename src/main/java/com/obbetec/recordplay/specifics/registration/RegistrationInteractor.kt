/*
 * Turns a request into a RegistrationWorker call, with a new worker each time, then wraps the
 * callback's result and error with the request's e-mail and password into a Response for the
 * presenter. With no presenter set, the response is dropped.
 */
package com.obbetec.recordplay.specifics.registration

class RegistrationInteractor: RegistrationBusinessLogic {
    var presenter: RegistrationPresentationLogic? = null

    override fun loadAddUser(request: RegistrationModels.AddUser.Request) {
        val worker = RegistrationWorker()
        worker.performRegistration(
            request.email,
            request.firstName,
            request.lastName,
            request.document,
            request.password
        ) { result, error ->
            val response = RegistrationModels.AddUser.Response(
                result = result,
                error = error,
                email = request.email,
                password = request.password
            )
            presenter?.presentAddUser(response)
        }
    }
}
