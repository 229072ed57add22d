// Stand-in for Google sign-in (com.google.android.gms): sign-in service not rebuilt, nothing is
// sent anywhere; only the members the app's RPSecurity calls, plus plain test hooks.
package com.google.android.gms.auth.api.signin;

/** What the sign-in asks for. The stand-in keeps nothing of it. */
public class GoogleSignInOptions {

    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions();

    private GoogleSignInOptions() {
    }

    public static final class Builder {

        public Builder(GoogleSignInOptions base) {
        }

        public Builder requestEmail() {
            return this;
        }

        public GoogleSignInOptions build() {
            // This returns a new empty object that has nothing from the base or from requestEmail;
            // the real builder keeps both.
            return new GoogleSignInOptions();
        }
    }
}
