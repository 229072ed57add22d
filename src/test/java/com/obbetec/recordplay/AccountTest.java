package com.obbetec.recordplay;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obbetec.recordplay.Activities.BaseActivity;
import com.obbetec.recordplay.Activities.ChooseProfileActivity;
import com.obbetec.recordplay.Activities.LandingActivity;
import com.obbetec.recordplay.Activities.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private final Context app = RuntimeEnvironment.getApplication();

    private SharedPreferences storage() {
        return app.getSharedPreferences(app.getString(R.string.storage_file), Context.MODE_PRIVATE);
    }

    private String stored(int key) {
        return storage().getString(app.getString(key), null);
    }

    /** The text of the message dialog on top, or null when none is showing. */
    private static String message() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null
                : ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** First start: the landing pages, Skip to the last one, then its login link. */
    private LoginActivity openLogin(Host host) {
        LandingActivity landing = (LandingActivity) host.startApp();
        ViewPager pages = landing.findViewById(R.id.vpLandingPages);
        View skip = landing.findViewById(R.id.tvSkip);
        assertEquals(0, pages.getCurrentItem());
        assertEquals(View.VISIBLE, skip.getVisibility());
        skip.performClick();
        host.idle();
        assertEquals(2, pages.getCurrentItem());
        assertEquals(View.GONE, skip.getVisibility());
        String lastTitle = app.getString(R.string.landing_page_3_title);
        for (int i = 0; i < pages.getChildCount(); i++)
            if (lastTitle.equals(((TextView) pages.getChildAt(i).findViewById(R.id.tvTitle)).getText().toString()))
                pages.getChildAt(i).findViewById(R.id.tvLogin).performClick();
        return (LoginActivity) host.next();
    }

    private Activity login(Host host, LoginActivity login, String email, String password) {
        ((EditText) login.findViewById(R.id.etEmail)).setText(email);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        login.findViewById(R.id.tvLogin).performClick();
        host.waitUntil(() -> message() != null || login.isFinishing());
        return login.isFinishing() ? host.next() : login;
    }

    @Test
    public void landingLinkStoresFirstAccessAndOpensLogin() {
        Host host = new Host();
        LoginActivity login = openLogin(host);
        assertNotNull(login);
        assertEquals(app.getString(R.string.storage_first_access_state_1), stored(R.string.storage_first_access));
        assertNotNull(login.mSession.categoryList);
    }

    @Test
    public void loginOpensProfileChoiceWithSession() throws Exception {
        Host host = new Host();
        host.createAccount("Ana", "ana@teste.com", "senha1234");
        BaseActivity next = (BaseActivity) login(host, openLogin(host), "ana@teste.com", "senha1234");
        assertTrue(next instanceof ChooseProfileActivity);
        assertEquals(next.mSession.context.token, stored(R.string.storage_token));
        assertEquals("Ana", next.mSession.context.name);
        assertFalse(next.mSession.categoryList.isEmpty());
        assertFalse(next.mSession.projectList.isEmpty());
    }

    @Test
    public void loginRefusesWrongPasswordAndEmptyFields() throws Exception {
        Host host = new Host();
        host.createAccount("Ana", "ana@teste.com", "senha1234");
        LoginActivity login = openLogin(host);
        assertEquals(login, login(host, login, "ana@teste.com", ""));
        assertEquals(app.getString(R.string.login_fields_empty), message());
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(login, login(host, login, "ana@teste.com", "errada123"));
        assertEquals(app.getString(R.string.login_error), message());
        assertNull(stored(R.string.storage_token));
    }

    @Test
    public void autologinAfterLoginAndWithExpiredToken() throws Exception {
        Host host = new Host();
        host.createAccount("Ana", "ana@teste.com", "senha1234");
        login(host, openLogin(host), "ana@teste.com", "senha1234");
        assertTrue(host.startApp() instanceof ChooseProfileActivity);

        host.call("PUT", "app/logout", stored(R.string.storage_token), null);
        assertTrue(host.startApp() instanceof LoginActivity);
    }
}
