/*
 * Plays media end to end from HomeActivity under Robolectric against the host's server: video on
 * demand with likes, resume points and locked items, fullscreen by device tilt, the limit on
 * screens watching at once, the live tab's channel, schedule and playlist, sharing, and the audio
 * notification's buttons. Helpers lay out lists fully to find a card by row and title, read the
 * player from the current fragment and poll the server's metadata for a media. freshProcess runs
 * before each test because the player's event bus, its API and AudioControl's single instance are
 * static and would otherwise carry listeners and state from one test into the next.
 */
package com.obbetec.recordplay;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.facebook.share.widget.ShareDialog;
import com.google.gson.JsonObject;

import com.obbetec.recordplay.Activities.ChoosePlaylistActivity;
import com.obbetec.recordplay.Activities.HomeActivity;
import com.obbetec.recordplay.Fragments.LiveFragment;
import com.obbetec.recordplay.Fragments.LiveVideoFragment;
import com.obbetec.recordplay.Fragments.PlaylistVideoFragment;
import com.obbetec.recordplay.Fragments.VODFragment;
import com.obbetec.recordplay.Services.AudioControl;
import com.sambatech.player.SambaApi;
import com.sambatech.player.SambaPlayer;
import com.sambatech.player.event.SambaEventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.time.Duration;

import stubserver.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WatchTest {

    /** Each case as on a freshly started app process: no player listener nor audio control left from another. */
    @Before
    public void freshProcess() throws Exception {
        SambaEventBus.clear();
        SambaApi.reset();
        // The field is private, so it is reached by reflection; set with a null target because it
        // is static.
        Field instance = AudioControl.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Row `position` of a list, laid out as a list tall and wide enough to show every row. */
    private static View row(RecyclerView list, int position) {
        // An EXACTLY spec of 100000 pixels makes the list big enough that layout binds a view
        // holder for every position; otherwise findViewHolderForAdapterPosition returns null for
        // rows off screen and itemView would throw.
        int big = View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY);
        list.measure(big, big);
        list.layout(0, 0, 100000, 100000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the media titled `title` in the home row titled `rowTitle`. */
    private static void tapHomeMedia(Host host, HomeActivity home, String rowTitle, String title) {
        RecyclerView rvHome = home.findViewById(R.id.rvHome);
        // The home rows arrive after the screen starts, so the adapter is awaited before rows are
        // counted.
        assertTrue(host.waitUntil(() -> rvHome.getAdapter() != null));
        for (int i = 0; i < rvHome.getAdapter().getItemCount(); i++) {
            View r = row(rvHome, i);
            // Rows are matched by their tvTitle text; the row's horizontal list is then laid out
            // the same way to reach every card.
            if (!rowTitle.equals(((TextView) r.findViewById(R.id.tvTitle)).getText().toString()))
                continue;
            RecyclerView medias = r.findViewById(R.id.rvHorizontalList);
            for (int j = 0; j < medias.getAdapter().getItemCount(); j++) {
                View card = row(medias, j);
                if (title.equals(((TextView) card.findViewById(R.id.tvTitle)).getText().toString())) {
                    // ccMainLayout is the card's tappable layout; idling lets the fragment change
                    // it causes run before returning.
                    card.findViewById(R.id.ccMainLayout).performClick();
                    host.idle();
                    return;
                }
            }
        }
        // Reached only when no row and card match; the failure names both titles.
        throw new AssertionError("no " + title + " in " + rowTitle);
    }

    /** The media's resume point and like as the server keeps them for the session's profile. */
    private static JsonObject metadata(Host host, HomeActivity home, String mediaId) throws IOException {
        // Profile id and token come from the running session, so the values read belong to the
        // profile the app is using.
        return host.call("GET", "media/getMediaMetadata?profileId=" + home.mSession.profileId + "&mediaId=" + mediaId,
                home.mSession.context.token, null).getAsJsonObject();
    }

    private static boolean serverHas(Host host, HomeActivity home, String mediaId, String key, String value) {
        // Polled, since the server changes only once the app's request has been handled.
        return host.waitUntil(() -> {
            try {
                // A missing key makes get return null and the call throw; IOException is rethrown
                // as UncheckedIOException so it can leave the condition lambda.
                return metadata(host, home, mediaId).get(key).getAsString().equals(value);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    private static SambaPlayer playing(Host host, HomeActivity home) {
        // spVideo is read from whichever fragment is current.
        View view = home.mFragmentManager.GetCurrentFragment().getView();
        SambaPlayer player = view.findViewById(R.id.spVideo);
        // Playback starts after the app's requests, so isPlaying is polled.
        assertTrue(host.waitUntil(player::isPlaying));
        return player;
    }

    @Test
    public void vodPlaysLikesResumesAndLocks() throws Exception {
        Host host = new Host();
        HomeActivity home = host.startSignedIn();
        tapHomeMedia(host, home, "Mais recentes", "Jornal da Manhã - Terça-feira");
        SambaPlayer player = playing(host, home);
        View vod = home.mFragmentManager.GetCurrentFragment().getView();
        assertTrue(home.mFragmentManager.GetCurrentFragment() instanceof VODFragment);
        assertEquals("Jornal da Manhã - Terça-feira", ((TextView) vod.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Canal Aurora - Jornal da Manhã", ((TextView) vod.findViewById(R.id.tvChannelAndProgram)).getText().toString());
        RecyclerView related = vod.findViewById(R.id.rvVideos);
        assertTrue(host.waitUntil(() -> related.getAdapter() != null));
        // Two related videos are listed for this media.
        assertEquals(2, related.getAdapter().getItemCount());
        // Opened for the first time, playback starts at 0.
        assertEquals(0f, player.getCurrentTime(), 0f);

        TextView description = vod.findViewById(R.id.tvShortDescription), rating = vod.findViewById(R.id.tvRating);
        // ivDrop toggles the details: the first tap shows description and rating, the second hides
        // both.
        vod.findViewById(R.id.ivDrop).performClick();
        assertEquals(View.VISIBLE, description.getVisibility());
        assertEquals("Classificação Livre", rating.getText().toString());
        vod.findViewById(R.id.ivDrop).performClick();
        assertEquals(View.GONE, description.getVisibility());
        assertEquals(View.GONE, rating.getVisibility());

        ImageView like = vod.findViewById(R.id.ivLikeButton);
        like.performClick();
        // Each tap on the heart toggles likeMedia on the server, true then false, and the heart
        // turns filled after the first.
        assertTrue(serverHas(host, home, "m02", "likeMedia", "true"));
        assertTrue(host.waitUntil(() -> shadowOf(like.getDrawable()).getCreatedFromResId() == R.mipmap.ic_video_coracao_preenchido));
        like.performClick();
        assertTrue(serverHas(host, home, "m02", "likeMedia", "false"));

        // Leaving saves the resume point; opening the media again plays from it; the end clears it.
        player.setDuration(3600);
        // A seek to 125.4 s is expected to be saved as 125000 and replayed from 125, so the
        // fraction of a second is dropped.
        player.seek(125.4f);
        // Going back from the video is what saves the point checked next.
        host.back();
        assertTrue(serverHas(host, home, "m02", "resumeOn", "125000"));
        tapHomeMedia(host, home, "Mais recentes", "Jornal da Manhã - Terça-feira");
        player = playing(host, home);
        assertEquals(125f, player.getCurrentTime(), 0f);
        // Reaching the end resets the saved point to 0.
        player.reachEnd();
        assertTrue(serverHas(host, home, "m02", "resumeOn", "0"));

        // A premium media for a free account shows the locked dialog instead of a player.
        host.back();
        tapHomeMedia(host, home, "Mais recentes", "Futebol Total - Rodada 11");
        // A free account tapping a premium item gets the locked dialog and no VODFragment.
        assertFalse(home.mFragmentManager.GetCurrentFragment() instanceof VODFragment);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(home.getString(R.string.locked_media_confirm_message), message.getText().toString());
    }

    @Test
    public void turningTheDeviceTogglesFullscreen() throws Exception {
        Host host = new Host();
        HomeActivity home = host.startSignedIn();
        SensorManager sensors = (SensorManager) home.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // The accelerometer is added to the shadow sensor manager before the media opens, so the
        // video screen has a sensor when it starts listening.
        shadowOf(sensors).addSensor(accelerometer);
        tapHomeMedia(host, home, "Mais recentes", "Jornal da Manhã - Terça-feira");
        SambaPlayer player = playing(host, home);

        // On its side the video goes fullscreen; lying flat (no orientation) keeps it so; upright
        // leaves it.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{9.8f, 0, 0}).build());
        host.idle();
        assertTrue(player.isFullscreen());
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{0, 0, 9.8f}).build());
        host.idle();
        assertTrue(player.isFullscreen());
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{0, 9.8f, 0}).build());
        host.idle();
        assertFalse(player.isFullscreen());

        // Leaving the media stops listening to the sensor.
        host.back();
        // After leaving, no listener remains on the sensor manager.
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
    }

    @Test
    public void screenLimit() throws Exception {
        Host host = new Host();
        HomeActivity home = host.startSignedIn();
        JsonObject login = new JsonObject();
        login.addProperty("email", "maria@teste.com");
        login.addProperty("password", "senha1234");
        // Two more logins with the same account give two more tokens, each acting as another
        // device.
        String other = host.call("PUT", "app/login", null, login).getAsJsonObject().get("token").getAsString();
        String third = host.call("PUT", "app/login", null, login).getAsJsonObject().get("token").getAsString();
        // Each of those devices asks for a video permission, so two screens are held before this
        // one plays.
        host.call("GET", "media/getVideoPermission", other, null);
        host.call("GET", "media/getVideoPermission", third, null);

        // Two other devices watch: playing here pauses with the message.
        tapHomeMedia(host, home, "Mais recentes", "Jornal da Manhã - Terça-feira");
        SambaPlayer player = home.mFragmentManager.GetCurrentFragment().getView().findViewById(R.id.spVideo);
        String tooMany = home.getString(R.string.too_many_screens_error_message);
        // The dialog is matched with its message, so an earlier unrelated dialog cannot end the
        // wait.
        assertTrue(host.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && tooMany.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString())));
        assertFalse(player.isPlaying());

        // One stops: play holds a screen, pause frees it, leaving frees it.
        host.call("DELETE", "media/deleteVideoPermission", third, null);
        player.play();
        assertTrue(host.waitUntil(() -> host.server.screens("maria@teste.com") == 2));
        assertTrue(player.isPlaying());
        player.pause();
        assertTrue(host.waitUntil(() -> host.server.screens("maria@teste.com") == 1));
        player.play();
        assertTrue(host.waitUntil(() -> host.server.screens("maria@teste.com") == 2));
        host.back();
        assertTrue(host.waitUntil(() -> host.server.screens("maria@teste.com") == 1));

        // Another screen of the app on top pauses the video and frees its screen.
        tapHomeMedia(host, home, "Mais recentes", "Jornal da Manhã - Terça-feira");
        SambaPlayer again = playing(host, home);
        assertTrue(host.waitUntil(() -> host.server.screens("maria@teste.com") == 2));
        // ivContext opens the video's popup menu; its listener is then called directly with
        // popup_video_context_two, the item that opens ChoosePlaylistActivity.
        home.mFragmentManager.GetCurrentFragment().getView().findViewById(R.id.ivContext).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.popup_video_context_two));
        assertTrue(host.next() instanceof ChoosePlaylistActivity);
        // With that activity on top the video is paused and its screen freed on the server.
        assertFalse(again.isPlaying());
        assertTrue(host.waitUntil(() -> host.server.screens("maria@teste.com") == 1));
    }

    @Test
    public void liveTab() throws Exception {
        Host host = new Host();
        HomeActivity home = host.startSignedIn();
        // Idling after the live tab's tap lets its fragment appear.
        home.findViewById(R.id.action_live).performClick();
        host.idle();
        RecyclerView lives = home.findViewById(R.id.rvLive);
        assertTrue(host.waitUntil(() -> lives.getAdapter() != null));
        // Three items, used in order below: the live channel, a locked channel and a playlist.
        assertEquals(3, lives.getAdapter().getItemCount());

        // The live channel: playing its stream, the schedule from the programme on air.
        row(lives, 0).findViewById(R.id.ccMainLayout).performClick();
        host.idle();
        assertTrue(home.mFragmentManager.GetCurrentFragment() instanceof LiveVideoFragment);
        SambaPlayer player = playing(host, home);
        // The live channel plays the stream whose media id is stream-aurora.
        assertEquals("stream-aurora", player.getMedia().id);
        RecyclerView schedule = home.mFragmentManager.GetCurrentFragment().getView().findViewById(R.id.rvVideos);
        // Four schedule entries, the first being the programme on air with its live badge.
        assertEquals(4, schedule.getAdapter().getItemCount());
        assertEquals("Jornal da Manhã ao vivo", ((TextView) row(schedule, 0).findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(View.VISIBLE, row(schedule, 0).findViewById(R.id.tvLive).getVisibility());
        // When the programme on air ends it drops out and the next one is live.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(61));
        assertEquals(3, schedule.getAdapter().getItemCount());
        assertEquals("Rio Claro", ((TextView) row(schedule, 0).findViewById(R.id.tvTitle)).getText().toString());

        // The playlist: its medias in order, the next one at the end of each.
        host.back();
        // The list is looked up again after going back instead of reusing lives.
        RecyclerView lives2 = home.findViewById(R.id.rvLive);
        assertTrue(host.waitUntil(() -> lives2.getAdapter() != null));
        // A channel that is not free is locked for a free account.
        row(lives2, 1).findViewById(R.id.ccMainLayout).performClick();
        host.idle();
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(home.getString(R.string.locked_media_confirm_message), message.getText().toString());
        // The locked dialog shows and the screen stays on LiveFragment.
        assertTrue(home.mFragmentManager.GetCurrentFragment() instanceof LiveFragment);
        row(lives2, 2).findViewById(R.id.ccMainLayout).performClick();
        host.idle();
        assertTrue(home.mFragmentManager.GetCurrentFragment() instanceof PlaylistVideoFragment);
        SambaPlayer playlist = playing(host, home);
        // The playlist starts at m03; each reachEnd moves to the next item: m03, m07, m08, m01.
        assertEquals("m03", playlist.getMedia().id);
        playlist.reachEnd();
        assertTrue(host.waitUntil(() -> playlist.isPlaying() && "m07".equals(playlist.getMedia().id)));
        // An audio item next: played with its artwork and the audio controls.
        SambaApi.markAudioOnly("m08");
        playlist.reachEnd();
        assertTrue(host.waitUntil(() -> playlist.isPlaying() && "m08".equals(playlist.getMedia().id)));
        assertTrue(playlist.getMedia().thumbAudioURL.contains("m08"));
        NotificationManager manager = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification, the audio controls, titled with the item's title.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        assertEquals("Aurora Entrevista - Música regional",
                shadowOf(manager).getAllNotifications().get(0).extras.getString(Notification.EXTRA_TITLE));
        // A video item after it removes the controls.
        playlist.reachEnd();
        assertTrue(host.waitUntil(() -> playlist.isPlaying() && "m01".equals(playlist.getMedia().id)));
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }

    @Test
    public void shareOnFacebookAndTwitter() throws Exception {
        Host host = new Host();
        HomeActivity home = host.startSignedIn();
        tapHomeMedia(host, home, "Mais recentes", "Jornal da Manhã - Terça-feira");
        playing(host, home);
        View vod = home.mFragmentManager.GetCurrentFragment().getView();
        // The shared address is built from the API_URL_REFCOMMUNITY resource with this item's
        // project and media ids.
        String url = home.getString(R.string.API_URL_REFCOMMUNITY) + "web/share?projectId=1&mediaId=m02";

        vod.findViewById(R.id.ivShareFacebook).performClick();
        host.idle();
        // The last shown share dialog's content and a toast confirm the Facebook share.
        assertEquals(url, ShareDialog.getLastShownContent().getContentUrl().toString());
        assertEquals(home.getString(R.string.vod_share_facebook), ShadowToast.getTextOfLatestToast());

        vod.findViewById(R.id.ivShareTwitter).performClick();
        // Sharing on Twitter starts an ACTION_SEND activity carrying the address as its text.
        Intent tweet = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, tweet.getAction());
        assertEquals(url, tweet.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void audioControls() throws Exception {
        Host host = new Host();
        HomeActivity home = host.startSignedIn();
        // Marked before the tap so the item plays as audio and the notification controls appear.
        SambaApi.markAudioOnly("m08");
        tapHomeMedia(host, home, "Mais recentes", "Aurora Entrevista - Música regional");
        SambaPlayer player = playing(host, home);
        // A duration is set so skips have an end to measure from.
        player.setDuration(1800);
        player.seek(100);
        NotificationManager manager = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        assertEquals("Aurora Entrevista - Música regional",
                shadowOf(manager).getAllNotifications().get(0).extras.getString(Notification.EXTRA_TITLE));

        press(host, manager, "Pause");
        assertFalse(player.isPlaying());
        press(host, manager, "Play");
        assertTrue(player.isPlaying());
        // A skip forward moves 30 s: 100 to 130.
        press(host, manager, "Skip Forward");
        assertEquals(130f, player.getCurrentTime(), 0f);
        // Four skips backward of 30 s each take 130 to 10; a fifth would reach -20 and stops at 0
        // instead.
        press(host, manager, "Skip Backward");
        press(host, manager, "Skip Backward");
        press(host, manager, "Skip Backward");
        press(host, manager, "Skip Backward");
        assertEquals(10f, player.getCurrentTime(), 0f);
        press(host, manager, "Skip Backward");
        assertEquals(0f, player.getCurrentTime(), 0f);
        // Within 10 s of the end a skip forward is not made.
        player.seek(1765);
        press(host, manager, "Skip Forward");
        assertEquals(1765f, player.getCurrentTime(), 0f);

        // Leaving for a video media removes the controls.
        host.back();
        tapHomeMedia(host, home, "Mais recentes", "Jornal da Manhã - Terça-feira");
        playing(host, home);
        // Playing a video item removes the audio notification.
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }

    /**
     * Taps a button of the audio notification: its intent goes to the app's receiver, which hands
     * the key to its media session's controller. Robolectric has no media-session service to carry
     * it on, so its part is done here: the key reaches the session as the service delivers it.
     */
    private static void press(Host host, NotificationManager manager, String title) throws Exception {
        // Notifications without buttons have null actions and are skipped; the first action whose
        // title matches is pressed.
        for (Notification n : shadowOf(manager).getAllNotifications())
            if (n.actions != null) for (Notification.Action a : n.actions)
                if (title.contentEquals(a.title)) {
                    // Sending the action's PendingIntent delivers it to the app's receiver; idling
                    // lets that run.
                    a.actionIntent.send();
                    host.idle();
                    // AudioControl's private session field is read by reflection, and
                    // getMediaSession gives the framework session behind the compat one.
                    Field field = AudioControl.class.getDeclaredField("session");
                    field.setAccessible(true);
                    Object session = ((MediaSessionCompat) field.get(AudioControl.getInstance())).getMediaSession();
                    // mCbStub is private to the framework session, so it is read by reflection to
                    // reach the method invoked below.
                    Field stub = session.getClass().getDeclaredField("mCbStub");
                    stub.setAccessible(true);
                    // The key event comes from the intent saved in the button's PendingIntent and
                    // is wrapped in a media-button intent.
                    Intent key = new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT,
                            (KeyEvent) shadowOf(a.actionIntent).getSavedIntent().getParcelableExtra(Intent.EXTRA_KEY_EVENT));
                    Object cb = stub.get(session);
                    cb.getClass().getMethod("onMediaButtonFromController", String.class, int.class, int.class, Intent.class)
                            .invoke(cb, "com.android.systemui", 0, 0, key);
                    host.idle();
                    return;
                }
        // No notification had a button with that title.
        throw new AssertionError("no button " + title);
    }
}
