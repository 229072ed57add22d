// Stand-in for the Facebook SDK (com.facebook): sign-in service not rebuilt, nothing is sent
// anywhere; only the members this app (and its RPSecurity) calls, plus plain test hooks.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.Collection;

/**
 * Sign-in entry point. {@link #logInWithReadPermissions} starts the sign-in for a result; no
 * activity answers it in the stand-in. The result reaches the callback registered with the
 * CallbackManager that the screen passes its activity result to: onCancel() for RESULT_CANCELED,
 * else onSuccess(LoginResult) with the test account when one is set ({@link #setTestAccount}), or
 * onError when none is. The test account stays set until {@link #clearTestAccount}.
 */
public class LoginManager {

    private static final int LOGIN_REQUEST_CODE = 64206;

    private static LoginManager instance;
    private static AccessToken testAccount;

    LoginManager() {
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) instance = new LoginManager();
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        callbackManager.registerCallback(LOGIN_REQUEST_CODE, new CallbackManager.Callback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                final AccessToken account;
                synchronized (LoginManager.class) {
                    account = testAccount;
                }
                // The result intent is ignored; the real manager reads the login outcome from it.
                if (resultCode == Activity.RESULT_CANCELED) callback.onCancel();
                else if (account == null) callback.onError(new FacebookException());
                else callback.onSuccess(new LoginResult(account));
            }
        });
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        // The permissions are ignored here; the real manager sends them with the request and
        // starts its own login activity.
        activity.startActivityForResult(new Intent("com.facebook.STAND_IN_LOGIN"), LOGIN_REQUEST_CODE);
    }

    /** Nothing is kept signed in. */
    public void logOut() {
    }

    /** Test hook: later logins succeed with this account. */
    public static synchronized void setTestAccount(String token, String userId) {
        testAccount = new AccessToken(token, userId);
    }

    /** Test hook: later logins find no account again. */
    public static synchronized void clearTestAccount() {
        testAccount = null;
    }
}
