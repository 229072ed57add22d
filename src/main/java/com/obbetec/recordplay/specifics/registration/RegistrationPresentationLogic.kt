/*
 * Receives the raw add-user response for conversion into display models.
 */
package com.obbetec.recordplay.specifics.registration

interface RegistrationPresentationLogic {

    fun presentAddUser(response: RegistrationModels.AddUser.Response)
}
