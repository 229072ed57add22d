// Stand-in for the Facebook SDK (com.facebook): sign-in service not rebuilt, nothing is sent
// anywhere; only the members this app (and its RPSecurity) calls, plus plain test hooks.
package com.facebook;

/**
 * Token of a signed-in account, carrying that account's profile data (name, email, picture URL)
 * so a caller needs no further request. The current one is set by a successful login and cleared
 * by LoginManager.logOut.
 */
public class AccessToken {

    private static AccessToken currentAccessToken;

    private final String token;
    private final String userId;
    private final String name;
    private final String email;
    private final String pictureUrl;

    public AccessToken(String token, String userId, String name, String email, String pictureUrl) {
        this.token = token;
        this.userId = userId;
        this.name = name;
        this.email = email;
        this.pictureUrl = pictureUrl;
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

    /** May be null. */
    public String getPictureUrl() {
        return pictureUrl;
    }

    public static synchronized AccessToken getCurrentAccessToken() {
        return currentAccessToken;
    }

    public static synchronized void setCurrentAccessToken(AccessToken accessToken) {
        currentAccessToken = accessToken;
    }
}
