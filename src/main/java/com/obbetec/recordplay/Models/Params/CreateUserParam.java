/*
 * Carries the name, e-mail and password sent to create an account.
 */
package com.obbetec.recordplay.Models.Params;

public final class CreateUserParam {

    public String name;
    public String email;
    public String password;

}
