// Stand-in for Google sign-in (com.google.android.gms): sign-in service not rebuilt, nothing is
// sent anywhere; only the members the app's RPSecurity calls, plus plain test hooks.
package com.google.android.gms.common.api;

/** Failure of a sign-in call, with its status code (12501 = cancelled by the user). */
public class ApiException extends Exception {

    private static final long serialVersionUID = 1L;

    public ApiException(int statusCode) {
        // The code is kept only in the message; the real exception takes a Status and has
        // getStatusCode().
        super("status " + statusCode);
    }
}
