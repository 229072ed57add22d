/*
 * Groups the registration data types: the Request sent to the interactor, the Response with
 * nullable result and error, and display models whose result is non-null.
 */
package com.obbetec.recordplay.specifics.registration

class RegistrationModels {
    class LoadingError {
        class ViewModel(val errorMessage: String?)
    }

    class AddUser {
        class Request(
            val email: String,
            val firstName: String,
            val lastName: String,
            val document: String,
            val password: String
        )

        class Response(val result: Int?, val error: Throwable?, val email: String, val password: String)
        class ViewModel(val result: Int, val email: String, val password: String)
    }
}
