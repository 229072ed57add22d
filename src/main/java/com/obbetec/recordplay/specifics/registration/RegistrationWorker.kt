package com.obbetec.recordplay.specifics.registration

import com.fennobex.ottvs.call.addFullUser.AddFullUserCall
import com.fennobex.ottvs.models.UserFields

class RegistrationWorker {
    fun performRegistration(
        email: String,
        firstName: String,
        lastName: String,
        document: String,
        password: String,
        completionHandler: ((Int?, Throwable?) -> Unit)?
    ) {
        val userFields = UserFields().apply {
            username = email
            this.firstName = firstName
            this.lastName = lastName
            this.document = document
            this.password = password
        }
        val addFullUserCall = AddFullUserCall(userFields)
        addFullUserCall.execute {
            // A result code of 0 means the user was created
            if (it.response?.addFullUserCallResult?.result == 0) {
                // The check above matched 0, so response is non-null here; the call's own error is
                // still passed along.
                completionHandler?.invoke(it.response!!.addFullUserCallResult?.result, it.error)
            } else {
                // Failure gives a null code and the call's own error (e.g. a network failure), or
                // else the server message, or else the raw result.
                completionHandler?.invoke(
                    null,
                    it.error ?: Error(
                        it.response?.addFullUserCallResult?.message
                            ?: "Resultado inesperado ${it.response?.addFullUserCallResult?.result}"
                    )
                )
            }
        }
    }
}
