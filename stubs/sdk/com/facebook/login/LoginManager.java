// Stand-in for the Facebook SDK (com.facebook): sign-in service not rebuilt, nothing is sent
// anywhere; only the members this app (and its RPSecurity) calls, plus plain test hooks.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;

/**
 * Sign-in entry point. {@link #logInWithReadPermissions} starts no activity: it posts the outcome
 * on the main looper to the callback last given to {@link #registerCallback}. The outcome is
 * onCancel() unless a test account is set ({@link #setTestAccount}); then onSuccess(LoginResult)
 * is called with that account. The test account stays set until {@link #clearTestAccount}.
 */
public class LoginManager {

    private static LoginManager instance;
    private static AccessToken testAccount;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private FacebookCallback<LoginResult> callback;

    LoginManager() {
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) instance = new LoginManager();
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        final AccessToken account;
        synchronized (LoginManager.class) {
            account = testAccount;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (account == null) {
                    if (callback != null) callback.onCancel();
                    return;
                }
                if (callback != null) callback.onSuccess(new LoginResult(account));
            }
        });
    }

    /** Nothing is kept signed in. */
    public void logOut() {
    }

    /** Test hook: later logins succeed with this account. */
    public static synchronized void setTestAccount(String token, String userId, String name, String email) {
        testAccount = new AccessToken(token, userId, name, email);
    }

    /** Test hook: later logins report onCancel() again. */
    public static synchronized void clearTestAccount() {
        testAccount = null;
    }
}
