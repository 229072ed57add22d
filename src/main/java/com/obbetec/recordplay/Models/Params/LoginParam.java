/*
 * Carries the e-mail and password sent for a password login.
 */
package com.obbetec.recordplay.Models.Params;

public final class LoginParam {

    public String email;
    public String password;

}
