// Stand-in for the Facebook SDK (com.facebook): sign-in service not rebuilt, nothing is sent
// anywhere; only the members this app (and its RPSecurity) calls, plus plain test hooks.
package com.facebook;

/**
 * Token of a signed-in account, carrying that account's profile data (name, email) so a caller
 * needs no further request.
 */
public class AccessToken {

    private final String token;
    private final String userId;
    private final String name;
    private final String email;

    public AccessToken(String token, String userId, String name, String email) {
        this.token = token;
        this.userId = userId;
        this.name = name;
        this.email = email;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }
}
