// Stand-in for Google sign-in (com.google.android.gms): sign-in service not rebuilt, nothing is
// sent anywhere; only the members the app's RPSecurity calls, plus plain test hooks.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

/**
 * Sign-in entry point. {@link #getSignedInAccountFromIntent} ignores the intent: it gives a
 * successful task with the test account when one is set ({@link #setTestAccount}), otherwise a
 * failed task with ApiException({@link #SIGN_IN_CANCELLED}). The test account stays set until
 * setTestAccount(null).
 */
public final class GoogleSignIn {

    /** Status code of a sign-in the user cancelled. */
    private static final int SIGN_IN_CANCELLED = 12501;

    private static GoogleSignInAccount testAccount;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        // The activity and the options are ignored; the real client is built from them.
        return new GoogleSignInClient();
    }

    public static synchronized Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (testAccount == null) return Task.failed(new ApiException(SIGN_IN_CANCELLED));
        return Task.succeeded(testAccount);
    }

    /** Test hook: later sign-ins succeed with this account; null makes them cancelled again. */
    public static synchronized void setTestAccount(GoogleSignInAccount account) {
        testAccount = account;
    }

    /** Test hook: same as setTestAccount(new GoogleSignInAccount(id, idToken, email, displayName, photoUrl)). */
    public static void setTestAccount(String id, String idToken, String email, String displayName, String photoUrl) {
        setTestAccount(new GoogleSignInAccount(id, idToken, email, displayName,
                photoUrl == null ? null : Uri.parse(photoUrl)));
    }
}
