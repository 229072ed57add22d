/*
 * Talks to the web API through RPWebApiCalls and works on the activity it was built with: that
 * activity's preferences file, session, message helper and navigation. Every successful login path
 * (password, Facebook, Google and account creation) ends in SignIn. SignIn stores the new token,
 * puts the context into the session and builds the profile-choice intent; a failure only shows a
 * message. InitializeSocialLogin must run before a Facebook login, and the owning activity must
 * forward onActivityResult to both result handlers for a social sign-in to finish.
 */
package com.obbetec.recordplay.Utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.obbetec.recordplay.Activities.BaseActivity;
import com.obbetec.recordplay.Activities.ChooseProfileActivity;
import com.obbetec.recordplay.Activities.LoginActivity;
import com.obbetec.recordplay.Activities.RegisterSuccessActivity;
import com.obbetec.recordplay.Interfaces.OnInitializationResult;
import com.obbetec.recordplay.Interfaces.OnObjectResult;
import com.obbetec.recordplay.Models.ContextDTO;
import com.obbetec.recordplay.Models.Params.CreateUserParam;
import com.obbetec.recordplay.Models.Params.LoginParam;
import com.obbetec.recordplay.Models.Params.SocialLoginParam;
import com.obbetec.recordplay.Models.ProfileDTO;
import com.obbetec.recordplay.R;

import java.util.Arrays;

/**
 * Keeps the user's first-access state, token and chosen profile in SharedPreferences, and runs the
 * account flows (create, login, social login, auto-login, logout) that change them.
 */
public final class RPSecurity {

    /**
     * StoreProfile, SignIn and LogoutUser write into this activity's mSession, so those flows need
     * the activity to hold a session.
     */
    private BaseActivity mActivity;
    private SharedPreferences mStorage;
    /**
     * Stays null until InitializeSocialLogin runs, and onFacebookActivityResult ignores results
     * while it is null.
     */
    private CallbackManager mCallbackManager;

    public RPSecurity(BaseActivity activity) {
        mActivity = activity;
        // The file is private to the app and named by a string resource, so every RPSecurity reads
        // and writes the same stored values whichever screen built it.
        mStorage = activity.getSharedPreferences(activity.getString(R.string.storage_file), Context.MODE_PRIVATE);
    }

    /**
     * The stored first-access state, or null when the app never got past the landing screen.
     */
    public String FirstAccess() {
        return mStorage.getString(mActivity.getString(R.string.storage_first_access), null);
    }

    public void ChangeFirstAccess(String state) {
        // apply writes in the background, but a later FirstAccess call in the same process already
        // sees the new state.
        mStorage.edit().putString(mActivity.getString(R.string.storage_first_access), state).apply();
    }

    /**
     * Logs in again with the stored token. The callback always runs: with a null context when no
     * token is stored or the server refuses it, else with the new context and the stored profile.
     */
    public void Initialize(final OnInitializationResult callback) {
        String token = mStorage.getString(mActivity.getString(R.string.storage_token), null);
        // With no token there is no network call: the callback runs at once with four nulls, as it
        // does for a refused token.
        if (token == null) {
            callback.OnFinishInitialization(null, null, null, null);
            return;
        }

        new RPWebApiCalls(mActivity).Autologin(token, new OnObjectResult<ContextDTO>() {
            @Override
            public void OnResponse(ContextDTO context) {
                if (context == null) {
                    callback.OnFinishInitialization(null, null, null, null);
                    return;
                }

                // The server's answer carries a token that replaces the stored one, so the next
                // start logs in with the newest token.
                StoreToken(context.token);
                // The profile values come straight from storage and are null when no profile was
                // stored since the last logout. The index comes back as the string StoreProfile
                // wrote.
                callback.OnFinishInitialization(context,
                        mStorage.getString(mActivity.getString(R.string.storage_profile_id), null),
                        mStorage.getString(mActivity.getString(R.string.storage_profile_name), null),
                        mStorage.getString(mActivity.getString(R.string.storage_profile_index), null));
            }
        });
    }

    /**
     * Stores the chosen profile and makes it the session's profile.
     */
    public void StoreProfile(ProfileDTO profile) {
        mStorage.edit()
                .putString(mActivity.getString(R.string.storage_profile_id), profile._id)
                .putString(mActivity.getString(R.string.storage_profile_name), profile.name)
                .putString(mActivity.getString(R.string.storage_profile_index), String.valueOf(profile.index))
                .apply();

        // Storage and session change together, but screens opened later see the change only
        // through the serialized session they are given.
        mActivity.mSession.profileId = profile._id;
        mActivity.mSession.profileName = profile.name;
        mActivity.mSession.profileIndex = profile.index;
    }

    public void CreateUser(final String name, String email, String password) {
        CreateUserParam param = new CreateUserParam();
        param.name = name;
        param.email = email;
        param.password = password;

        // name is final because the callback reads it to greet the user on the success screen.
        new RPWebApiCalls(mActivity).CreateUser(param, new OnObjectResult<ContextDTO>() {
            @Override
            public void OnResponse(ContextDTO context) {
                if (context == null) {
                    mActivity.mUtils.ShowMessage(mActivity.getString(R.string.register_error));
                    return;
                }

                // The new user is signed in: closing the success screen leads to the profile choice,
                // with the login screens cleared beneath it.
                Intent profiles = SignIn(context);
                // CLEAR_TASK on the first intent of the pair removes every screen below. The stack
                // then holds the profile choice under the success screen, and back from the
                // profile choice leaves the app.
                profiles.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                Intent intent = new Intent(mActivity.getApplicationContext(), RegisterSuccessActivity.class);
                intent.putExtra("userName", name);
                intent.putExtra("session", profiles.getStringExtra("session"));
                // startActivities puts the last intent on top, so the success screen shows first,
                // carrying the same session as the profile choice.
                mActivity.startActivities(new Intent[]{profiles, intent});
                mActivity.finish();
            }
        });
    }

    public void LoginUser(String email, String password) {
        LoginParam param = new LoginParam();
        param.email = email;
        param.password = password;

        new RPWebApiCalls(mActivity).Login(param, new OnObjectResult<ContextDTO>() {
            @Override
            public void OnResponse(ContextDTO context) {
                // Password and social logins share OnLogin, so both end the same way.
                OnLogin(context);
            }
        });
    }

    /**
     * Sets up the Facebook and Google sign-in; call it before LoginFacebook or LoginGoogle.
     */
    public void InitializeSocialLogin() {
        // A new CallbackManager replaces any earlier one. The callback registered on the shared
        // LoginManager uses this instance's activity, so the screen that called this method gets
        // the outcome.
        mCallbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                AccessToken accessToken = result.getAccessToken();

                SocialLoginParam param = new SocialLoginParam();
                param.token = accessToken.getToken();
                param.userId = accessToken.getUserId();
                // The facebook flag marks the token as Facebook's; the Google path leaves it unset
                // and sends the name, e-mail and picture instead.
                param.facebook = true;
                SocialLogin(param);
            }

            // A cancelled Facebook login shows nothing and leaves the screen as it is.
            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                mActivity.mUtils.ShowMessage(mActivity.getString(R.string.social_login_error));
            }
        });
    }

    public void LoginFacebook() {
        LoginManager.getInstance().logInWithReadPermissions(mActivity, Arrays.asList("public_profile", "email"));
    }

    public void LoginGoogle() {
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();
        Intent intent = GoogleSignIn.getClient(mActivity, options).getSignInIntent();
        // The request code lets onGoogleActivityResult pick out its own result from all the
        // results the activity receives.
        mActivity.startActivityForResult(intent, RPUtils.GoogleSignInRequestCode);
    }

    public void onFacebookActivityResult(int requestCode, int resultCode, Intent data) {
        if (mCallbackManager != null)
            mCallbackManager.onActivityResult(requestCode, resultCode, data);
    }

    public void onGoogleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != RPUtils.GoogleSignInRequestCode)
            return;

        try {
            // getResult throws ApiException for a failed or cancelled sign-in, so the lines after
            // it run only with an account.
            GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);

            SocialLoginParam param = new SocialLoginParam();
            param.token = account.getIdToken();
            param.userId = account.getId();
            param.name = account.getDisplayName();
            param.email = account.getEmail();
            // The photo URL is optional, so a missing one is sent as null instead of being
            // converted.
            param.imageUrl = account.getPhotoUrl() == null ? null : account.getPhotoUrl().toString();
            SocialLogin(param);
        } catch (ApiException e) {
            // A cancelled sign-in leaves the user where they were.
        }
    }

    /**
     * Logs out on the server, forgets the token and the profile, and goes back to the login screen.
     * The first-access state stays, so the landing pages are not shown again.
     */
    public void LogoutUser(String token) {
        // Logout takes no callback, so the local clearing below does not depend on the server's
        // answer.
        new RPWebApiCalls(mActivity).Logout(token);

        mStorage.edit()
                .remove(mActivity.getString(R.string.storage_token))
                .remove(mActivity.getString(R.string.storage_profile_id))
                .remove(mActivity.getString(R.string.storage_profile_name))
                .remove(mActivity.getString(R.string.storage_profile_index))
                .apply();
        LoginManager.getInstance().logOut();

        // Only the user parts of the session are cleared; the rest, such as the category list,
        // goes on to the login screen.
        mActivity.mSession.context = null;
        mActivity.mSession.profileId = null;
        mActivity.mSession.profileName = null;
        mActivity.mSession.profileIndex = null;

        Intent intent = new Intent(mActivity.getApplicationContext(), LoginActivity.class);
        intent.putExtra("session", mActivity.mUtils.CreateSessionString(mActivity.mSession));
        // NEW_TASK with CLEAR_TASK removes every signed-in screen, so back from the login screen
        // does not return to them.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mActivity.startActivity(intent);
        mActivity.finish();
    }

    private void SocialLogin(SocialLoginParam param) {
        new RPWebApiCalls(mActivity).SocialLogin(param, new OnObjectResult<ContextDTO>() {
            @Override
            public void OnResponse(ContextDTO context) {
                OnLogin(context);
            }
        });
    }

    /**
     * A signed-in user goes on to choose a profile; a refused login leaves the user on the screen.
     */
    private void OnLogin(ContextDTO context) {
        if (context == null) {
            mActivity.mUtils.ShowMessage(mActivity.getString(R.string.login_error));
            return;
        }

        mActivity.startActivity(SignIn(context));
        // Finishing the login screen keeps back from the profile choice from returning to it.
        mActivity.finish();
    }

    /**
     * Stores the token, makes the context the session's, and gives the intent that opens the
     * profile choice with that session.
     */
    private Intent SignIn(ContextDTO context) {
        // Storing the token here is what lets Initialize log in again on the next start.
        StoreToken(context.token);
        mActivity.mSession.context = context;

        Intent intent = new Intent(mActivity.getApplicationContext(), ChooseProfileActivity.class);
        intent.putExtra("session", mActivity.mUtils.CreateSessionString(mActivity.mSession));
        return intent;
    }

    private void StoreToken(String token) {
        // Each new token replaces the previous one, and only LogoutUser removes it.
        mStorage.edit().putString(mActivity.getString(R.string.storage_token), token).apply();
    }
}
