// Stand-in for Google sign-in (com.google.android.gms): sign-in service not rebuilt, nothing is
// sent anywhere; only the members the app's RPSecurity calls, plus plain test hooks.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

/** Gives the sign-in intent to start for a result; no activity answers it in the stand-in. */
public class GoogleSignInClient {

    GoogleSignInClient() {
    }

    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.api.signin.STAND_IN_SIGN_IN");
    }
}
