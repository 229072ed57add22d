// Stand-in for the Facebook SDK (com.facebook): sign-in service not rebuilt, nothing is sent
// anywhere; only the members this app (and its RPSecurity) calls, plus plain test hooks.
package com.facebook.login;

import com.facebook.AccessToken;

/** Successful login: the token. */
public class LoginResult {

    private final AccessToken accessToken;

    /**
     * Only the token is kept; the real result also carries the granted and denied permissions.
     */
    public LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
