// Stand-in for the Facebook SDK (com.facebook): sign-in service not rebuilt, nothing is sent
// anywhere; only the members this app (and its RPSecurity) calls, plus plain test hooks.
package com.facebook;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

/**
 * Handle that activities forward their results to. A sign-in started by LoginManager comes back as
 * the starting screen's activity result and goes to the callback registered with this manager.
 * Share outcomes are posted on the main looper straight from ShareDialog.
 */
public class CallbackManager {

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }

    /** What LoginManager registers for its request code. */
    public interface Callback {
        void onActivityResult(int resultCode, Intent data);
    }

    private final Map<Integer, Callback> callbacks = new HashMap<>();

    CallbackManager() {
    }

    public void registerCallback(int requestCode, Callback callback) {
        callbacks.put(requestCode, callback);
    }

    /** Returns true when the result was for this manager. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        Callback callback = callbacks.get(requestCode);
        if (callback == null) return false;
        callback.onActivityResult(resultCode, data);
        return true;
    }
}
