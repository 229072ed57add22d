// Stand-in for the Facebook SDK (com.facebook): sign-in service not rebuilt, nothing is sent
// anywhere; only the members this app (and its RPSecurity) calls, plus plain test hooks.
package com.facebook;

import android.content.Intent;

/**
 * Handle that activities forward their results to. In this stand-in the login and share outcomes
 * are delivered on the main looper straight from LoginManager / ShareDialog, so nothing is ever
 * waiting here and {@link #onActivityResult} returns false.
 */
public class CallbackManager {

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }

    CallbackManager() {
    }

    /** Returns true when the result was for this manager; never the case in the stand-in. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
