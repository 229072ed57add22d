/*
 * Entry point the view model calls to start adding a user.
 */
package com.obbetec.recordplay.specifics.registration

interface RegistrationBusinessLogic {

    fun loadAddUser(request: RegistrationModels.AddUser.Request)
}
