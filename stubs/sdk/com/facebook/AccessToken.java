// Stand-in for the Facebook SDK (com.facebook): sign-in service not rebuilt, nothing is sent
// anywhere; only the members this app (and its RPSecurity) calls, plus plain test hooks.
package com.facebook;

/** Token of a signed-in account. */
public class AccessToken {

    private final String token;
    private final String userId;

    /**
     * This two-argument constructor exists only in this stub; the real AccessToken constructor
     * also needs an application id and more.
     */
    public AccessToken(String token, String userId) {
        this.token = token;
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}
