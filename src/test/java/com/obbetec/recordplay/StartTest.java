/*
 * Checks where the app lands on start: a connection-failure dialog when Host is built with false,
 * the landing pages on a first start, and the profile chooser or Home when a login is stored. Each
 * test builds its own Host, so no stored state carries between them.
 */
package com.obbetec.recordplay;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.obbetec.recordplay.Activities.ChooseProfileActivity;
import com.obbetec.recordplay.Activities.HomeActivity;
import com.obbetec.recordplay.Activities.LandingActivity;
import com.obbetec.recordplay.Activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void noServerShowsConnectionFailure() {
        Host host = new Host(false);
        // The splash screen is launched directly with an empty intent, since the app has no server
        // to reach here.
        host.launch(SplashActivity.class, new Intent());
        // Any dialog ends the wait; its message is then read from the latest one.
        assertTrue(host.waitUntil(() -> ShadowDialog.getLatestDialog() != null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals("Falha na conex\u00e3o com o servi\u00e7o", message.getText().toString());
    }

    @Test
    public void firstStartReachesLanding() {
        Host host = new Host();
        assertTrue(host.startApp() instanceof LandingActivity);
    }

    @Test
    public void storedLoginStartsSignedIn() throws Exception {
        Host host = new Host();
        String token = host.createAccount("Ana", "ana@teste.com", "senha1234");
        // With the flag false a stored login opens the profile chooser, while startSignedIn on a
        // new Host goes straight to Home.
        host.storeLogin(token, false);
        assertTrue(host.startApp() instanceof ChooseProfileActivity);

        host = new Host();
        assertTrue(host.startSignedIn() instanceof HomeActivity);
    }
}
