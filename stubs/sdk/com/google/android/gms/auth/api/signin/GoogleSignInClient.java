// Stand-in for Google sign-in (com.google.android.gms): sign-in service not rebuilt, nothing is
// sent anywhere; only the members the app's RPSecurity calls, plus plain test hooks.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

/** Gives the sign-in intent to start for a result; no activity answers it in the stand-in. */
public class GoogleSignInClient {

    /** Action of the intent returned by {@link #getSignInIntent}. */
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.api.signin.STAND_IN_SIGN_IN";

    private final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    public GoogleSignInOptions getOptions() {
        return options;
    }

    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN);
    }

    /** Already-successful task; nothing else happens. */
    public Task<Void> signOut() {
        return Task.succeeded(null);
    }
}
