/*
 * Robolectric tests of the account screens against a stubserver Host: first start and landing
 * pages, password login, auto-login, registration, password reset, social sign-in and logout. Each
 * test builds its own Host and drives the activities by clicking their views. Results are read
 * back through the app's preferences file, the session of the next screen and the latest message
 * dialog. Social sign-ins are answered by test accounts set on LoginManager and GoogleSignIn,
 * which the @After method clears so no test inherits another's account.
 */
package com.obbetec.recordplay;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.design.widget.TextInputLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.obbetec.recordplay.Activities.BaseActivity;
import com.obbetec.recordplay.Activities.ChooseProfileActivity;
import com.obbetec.recordplay.Activities.HomeActivity;
import com.obbetec.recordplay.Activities.LandingActivity;
import com.obbetec.recordplay.Activities.LoginActivity;
import com.obbetec.recordplay.Activities.RegisterActivity;
import com.obbetec.recordplay.Activities.RegisterSuccessActivity;
import com.obbetec.recordplay.Activities.ResetPasswordActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.Collections;

import stubserver.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * This is the same application context the activities use, so its preferences file is the one
     * RPSecurity writes.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void cancelSocialSignIns() {
        LoginManager.clearTestAccount();
        GoogleSignIn.setTestAccount(null);
    }

    private String stored(int key) {
        // key is a string resource id that names the preference, and a missing entry gives null.
        return app.getSharedPreferences(app.getString(R.string.storage_file), Context.MODE_PRIVATE).getString(app.getString(key), null);
    }

    /** The text of the message dialog on top, or null when none is showing. */
    private static String message() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only an AlertDialog that is still showing counts, so tests can wait on message() != null
        // and a dismissed dialog reads as none.
        return !(dialog instanceof AlertDialog) || !dialog.isShowing() ? null
                : ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** First start: the landing pages, Skip to the last one, then its login link. */
    private LoginActivity openLogin(Host host) {
        // A first start with nothing stored is expected to open LandingActivity; otherwise the
        // cast fails.
        LandingActivity landing = (LandingActivity) host.startApp();
        ViewPager pages = landing.findViewById(R.id.vpLandingPages);
        View skip = landing.findViewById(R.id.tvSkip);
        assertEquals(0, pages.getCurrentItem());
        assertEquals(View.VISIBLE, skip.getVisibility());
        skip.performClick();
        host.idle();
        // Skip jumps straight to index 2, the last page, and hides itself there.
        assertEquals(2, pages.getCurrentItem());
        assertEquals(View.GONE, skip.getVisibility());
        String lastTitle = app.getString(R.string.landing_page_3_title);
        // The pager may hold several pages as children in any order, so the login link is clicked
        // on the child whose title matches the third page's.
        for (int i = 0; i < pages.getChildCount(); i++)
            if (lastTitle.equals(((TextView) pages.getChildAt(i).findViewById(R.id.tvTitle)).getText().toString()))
                pages.getChildAt(i).findViewById(R.id.tvLogin).performClick();
        return (LoginActivity) host.next();
    }

    private Activity login(Host host, LoginActivity login, String email, String password) {
        ((EditText) login.findViewById(R.id.etEmail)).setText(email);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        login.findViewById(R.id.tvLogin).performClick();
        // Waits for either outcome: an error dialog keeps the login screen, while success finishes
        // it and starts the next screen.
        host.waitUntil(() -> message() != null || login.isFinishing());
        // On refusal the login screen itself is returned, so callers can compare it with the one
        // they passed in.
        return login.isFinishing() ? host.next() : login;
    }

    @Test
    public void landingLinkStoresFirstAccessAndOpensLogin() {
        Host host = new Host();
        LoginActivity login = openLogin(host);
        assertNotNull(login);
        // Following the landing link has already stored first-access state 1, and the session
        // passed on carries the category list.
        assertEquals(app.getString(R.string.storage_first_access_state_1), stored(R.string.storage_first_access));
        assertNotNull(login.mSession.categoryList);
    }

    @Test
    public void loginOpensProfileChoiceWithSession() throws Exception {
        Host host = new Host();
        // The account exists on the server before the app starts, so only the login path is
        // exercised.
        host.createAccount("Ana", "ana@teste.com", "senha1234");
        BaseActivity next = (BaseActivity) login(host, openLogin(host), "ana@teste.com", "senha1234");
        assertTrue(next instanceof ChooseProfileActivity);
        // The next screen's session token equals the stored one, which shows SignIn stored the
        // token before serializing the session.
        assertEquals(next.mSession.context.token, stored(R.string.storage_token));
        assertEquals("Ana", next.mSession.context.name);
        assertFalse(next.mSession.categoryList.isEmpty());
        assertFalse(next.mSession.projectList.isEmpty());
    }

    @Test
    public void loginRefusesWrongPasswordWithoutStoringToken() throws Exception {
        Host host = new Host();
        host.createAccount("Ana", "ana@teste.com", "senha1234");
        LoginActivity login = openLogin(host);
        // A wrong password keeps the same LoginActivity, shows login_error and stores no token.
        assertEquals(login, login(host, login, "ana@teste.com", "errada123"));
        assertEquals(app.getString(R.string.login_error), message());
        assertNull(stored(R.string.storage_token));
    }

    @Test
    public void autologinWithExpiredTokenOpensLogin() throws Exception {
        Host host = new Host();
        String token = host.createAccount("Ana", "ana@teste.com", "senha1234");
        // The token is stored for the app and then ended through the server's logout call, so
        // Initialize gets a null context and the start lands on LoginActivity.
        host.storeLogin(token, true);
        host.call("PUT", "app/logout", token, null);
        assertTrue(host.startApp() instanceof LoginActivity);
    }

    private RegisterActivity fillRegister(Host host, String name, String email, String confirmEmail, String password, String confirmPassword) {
        // Fills all five fields of the register screen on top and presses create.
        RegisterActivity register = (RegisterActivity) host.current();
        ((EditText) register.findViewById(R.id.etName)).setText(name);
        ((EditText) register.findViewById(R.id.etEmail)).setText(email);
        ((EditText) register.findViewById(R.id.etConfirmEmail)).setText(confirmEmail);
        ((EditText) register.findViewById(R.id.etPassword)).setText(password);
        ((EditText) register.findViewById(R.id.etConfirmPassword)).setText(confirmPassword);
        register.findViewById(R.id.tvCreateUser).performClick();
        return register;
    }

    private static CharSequence error(Activity screen, int layout) {
        return ((TextInputLayout) screen.findViewById(layout)).getError();
    }

    @Test
    public void registerCreatesAccountAndShowsName() {
        Host host = new Host();
        openLogin(host).findViewById(R.id.tvRegister).performClick();
        assertTrue(host.next() instanceof RegisterActivity);
        RegisterActivity register = fillRegister(host, "Ana Souza", "ana@teste.com", "ana@teste.com", "senha1234", "senha1234");
        // Registration is done once the register screen finishes after the account call answers.
        host.waitUntil(register::isFinishing);
        RegisterSuccessActivity success = (RegisterSuccessActivity) host.next();
        // The success screen shows the entered name followed by a comma.
        assertEquals("Ana Souza,", ((TextView) success.findViewById(R.id.tvName)).getText().toString());
        assertNotNull(stored(R.string.storage_token));
        // tvLabel8 closes the success screen. Back then finds the profile choice and after it
        // nothing, because CLEAR_TASK removed the login and landing screens.
        success.findViewById(R.id.tvLabel8).performClick();
        assertTrue(host.back() instanceof ChooseProfileActivity); // signed in, the login screens gone
        assertNull(host.back());
    }

    @Test
    public void registerChecksFieldsAndTakenEmail() throws Exception {
        Host host = new Host();
        host.createAccount("Ana", "ana@teste.com", "senha1234");
        openLogin(host).findViewById(R.id.tvRegister).performClick();
        host.next();
        // Each field fails its own check: a two-letter name, an address with nothing after @, a
        // confirmation that differs, a password the check refuses (while 1234567a passes later)
        // and a confirmation one character shorter.
        RegisterActivity register = fillRegister(host, "An", "ana@", "ana@teste.com", "12345678", "1234567");
        assertEquals(app.getString(R.string.register_name_invalid), error(register, R.id.tilName));
        assertEquals(app.getString(R.string.register_email_invalid), error(register, R.id.tilEmail));
        assertEquals(app.getString(R.string.register_confirm_email_invalid), error(register, R.id.tilConfirmEmail));
        assertEquals(app.getString(R.string.register_password_invalid), error(register, R.id.tilPassword));
        assertEquals(app.getString(R.string.register_confirm_password_invalid), error(register, R.id.tilConfirmPassword));
        // After idling, no dialog and no started screen show that no request left the screen.
        host.idle();
        assertNull(message());
        assertNull(shadowOf(register).peekNextStartedActivity());

        // This fill passes the local checks and reaches the server, which refuses the taken
        // e-mail, so the screen stays open with that message.
        fillRegister(host, "Ana", "ana@teste.com", "ana@teste.com", "1234567a", "1234567a");
        host.waitUntil(() -> message() != null);
        assertNull(error(register, R.id.tilPassword));
        assertEquals(app.getString(R.string.register_email_already_taken), message());
        assertFalse(register.isFinishing());
    }

    @Test
    public void resetPasswordChecksEmailThenCloses() throws Exception {
        Host host = new Host();
        host.createAccount("Ana", "ana@teste.com", "senha1234");
        openLogin(host).findViewById(R.id.tvResetPassword).performClick();
        ResetPasswordActivity reset = (ResetPasswordActivity) host.next();
        ((EditText) reset.findViewById(R.id.etEmail)).setText("ana@teste");
        reset.findViewById(R.id.tvResetPassword).performClick();
        host.idle();
        assertEquals(app.getString(R.string.register_email_invalid), message());
        assertTrue(host.server.resetPasswordRequests().isEmpty());

        ((EditText) reset.findViewById(R.id.etEmail)).setText("ana@teste.com");
        reset.findViewById(R.id.tvResetPassword).performClick();
        // The success message appears only once the server has the request, which the next line
        // checks.
        assertTrue(host.waitUntil(() -> app.getString(R.string.reset_password_success_message).equals(message())));
        assertEquals(Collections.singletonList("ana@teste.com"), host.server.resetPasswordRequests());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.idle();
        assertTrue(reset.isFinishing());
    }

    @Test
    public void facebookAndGoogleSignIn() {
        Host host = new Host();
        LoginActivity login = openLogin(host);
        login.findViewById(R.id.ivFacebook).performClick();
        // Cancelled results for both sign-ins change nothing: there is no message, no finish and
        // no token.
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        login.findViewById(R.id.ivGoogle).performClick();
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        host.idle();
        assertFalse(login.isFinishing());
        assertNull(message());
        assertNull(stored(R.string.storage_token));

        LoginManager.setTestAccount("fb-token", "fb-1");
        login.findViewById(R.id.ivFacebook).performClick();
        // With a Facebook test account set, RESULT_OK gives a token that is sent with the facebook
        // flag, and the server's context carries that Facebook user id.
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivity(), Activity.RESULT_OK, null);
        host.waitUntil(login::isFinishing);
        BaseActivity next = (BaseActivity) host.next();
        assertTrue(next instanceof ChooseProfileActivity);
        assertEquals("fb-1", next.mSession.context.facebookUserId);

        host = new Host(); // the stored token is now unknown: the start opens the login screen
        login = (LoginActivity) host.startApp();
        // The Google account has no photo, and the context afterwards has the e-mail but no
        // Facebook id.
        GoogleSignIn.setTestAccount("g-1", "g-token", "caio@teste.com", "Caio Google", null);
        login.findViewById(R.id.ivGoogle).performClick();
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivity(), Activity.RESULT_OK, null);
        host.waitUntil(login::isFinishing);
        next = (BaseActivity) host.next();
        assertTrue(next instanceof ChooseProfileActivity);
        assertEquals("caio@teste.com", next.mSession.context.email);
        assertNull(next.mSession.context.facebookUserId);
        assertEquals(next.mSession.context.token, stored(R.string.storage_token));
    }

    /** The screen that asks for a Facebook sign-in gets its outcome, also after Register was opened and closed. */
    @Test
    public void facebookSignInAnswersTheScreenThatAsked() {
        Host host = new Host();
        LoginActivity login = openLogin(host);
        login.findViewById(R.id.tvRegister).performClick();
        assertTrue(host.next() instanceof RegisterActivity);
        // Opening and closing Register leaves this same login screen on top. The first RESULT_OK,
        // with no test account, must show the social login error on it.
        assertSame(login, host.back());

        login.findViewById(R.id.ivFacebook).performClick();
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivity(), Activity.RESULT_OK, null);
        host.idle();
        assertEquals(app.getString(R.string.social_login_error), message());

        LoginManager.setTestAccount("fb-token", "fb-1");
        login.findViewById(R.id.ivFacebook).performClick();
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivity(), Activity.RESULT_OK, null);
        assertTrue(host.waitUntil(login::isFinishing));
        assertTrue(host.next() instanceof ChooseProfileActivity);
        // Once login has finished, the profile choice is the only screen left.
        assertNull(host.back());
    }

    @Test
    public void logoutFromDrawerForgetsLogin() throws Exception {
        Host host = new Host();
        // startSignedIn gives a HomeActivity whose token is already stored.
        HomeActivity home = host.startSignedIn();
        String token = stored(R.string.storage_token);
        ListView menu = home.findViewById(R.id.lvMenu);
        int last = menu.getAdapter().getCount() - 1;
        // The logout entry is the drawer's last row, and it asks for confirmation first.
        menu.performItemClick(menu.getAdapter().getView(last, null, menu), last, last);
        assertEquals(app.getString(R.string.user_account_confirm_message), message());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(host.next() instanceof LoginActivity);
        assertNull(stored(R.string.storage_token));
        assertNull(stored(R.string.storage_profile_id));
        // The app does not wait for the server logout, so the test polls autologin until the
        // server refuses the old token with an IOException.
        assertTrue(host.waitUntil(() -> {
            try {
                host.call("PUT", "app/autologin", token, null);
                return false;
            } catch (IOException refused) {
                return true;
            }
        }));

        // With the token gone, a fresh start opens LoginActivity rather than the landing pages,
        // because the first-access state stays.
        assertTrue(host.startApp() instanceof LoginActivity);
    }
}
