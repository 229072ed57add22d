/*
 * Builds and posts the one media-control notification, keyed by a fixed tag and id, whose buttons
 * send broadcasts that AudioControlReceiver turns back into media key events. A caller sets up the
 * channel with createChannel on Android O and later. It then chooses which buttons exist with
 * updateActions and calls show, which fills the given builder from the cached Action fields and
 * posts it. The three protected strings are the intent actions and extra key shared with the
 * receiver. hide also deletes the channel, so on O and later createChannel has to run again before
 * the next show.
 */
package com.obbetec.recordplay.Services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.media.session.PlaybackState;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;
import android.view.KeyEvent;

import com.obbetec.recordplay.Activities.HomeActivity;

import java.util.Map;

class AudioControlNotification
{
    /**
     * Extra key that carries the sending package name; the receiver's checkApp rejects an intent
     * whose value differs from its own package.
     */
    protected static final String PACKAGE_NAME = "music_control_package_name";
    protected static final String MEDIA_BUTTON = "music_control_media_button";
    protected static final String REMOVE_NOTIFICATION = "music_control_remove_notification";

    private static final int NOTIFICATION_ID = 4654;
    private static final String NOTIFICATION_TAG = "AudioControl";

    private final Context context;
    private final AudioControl audioControl;
    private String notificationChannelId;

    /**
     * Cached buttons; null means the control is off and show leaves it out.
     */
    private NotificationCompat.Action skipBackwardAction;
    private NotificationCompat.Action skipForwardAction;
    private NotificationCompat.Action previousAction;
    private NotificationCompat.Action nextAction;
    private NotificationCompat.Action playAction;
    private NotificationCompat.Action pauseAction;
    private NotificationCompat.Action stopAction;

    private int smallIcon;
    private int customIcon;
    private NotificationManager mNotificationManager;

    private NotificationChannel notificationChannel;

    AudioControlNotification(@NonNull Context context, @NonNull AudioControl audioControl, String mNotificationChannelId)
    {
        this.context = context;
        this.audioControl = audioControl;
        notificationChannelId = mNotificationChannelId;

        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Resources res = context.getResources();
        String pkgName = context.getPackageName();

        // getIdentifier returns 0 when no resource has that name, so a missing
        // "audio_control_icon" drawable falls back to "play"; if both are missing, smallIcon stays
        // 0.
        smallIcon = res.getIdentifier("audio_control_icon", "drawable", pkgName);
        if (smallIcon == 0) {
            smallIcon = res.getIdentifier("play", "drawable", pkgName);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public void createChannel() {
        // Low importance posts the notification without a sound.
        notificationChannel = new NotificationChannel(
                notificationChannelId,
                "Media playback notification",
                NotificationManager.IMPORTANCE_LOW
        );

        // Configure the notification channel.
        notificationChannel.setDescription("Media playback controls");
        notificationChannel.setShowBadge(false);
        notificationChannel.enableVibration(false);
        notificationChannel.enableLights(false);
        // Public lock-screen visibility shows the full notification, controls included, on the
        // lock screen.
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

        mNotificationManager.createNotificationChannel(notificationChannel);
    }

    /**
     * A null name resets customIcon to 0, so show falls back to smallIcon; an unknown mipmap name
     * also yields 0.
     */
    synchronized void setCustomNotificationIcon(String icon) {
        if (icon == null) {
            customIcon = 0;
        } else {
            customIcon = context.getResources().getIdentifier(icon, "mipmap", context.getPackageName());
        }
    }

    /**
     * actions is a bitmask of PlaybackState.ACTION_* flags. A control whose flag is clear becomes
     * null and is not shown. A control whose flag is set keeps its existing Action object, except a
     * skip control given an interval, which gets a new one with that interval's icon.
     */
    synchronized void updateActions(long actions, Map<String, Integer> intervals) {
        // Each of these five controls passes its current Action back in, so once built it is
        // reused until its flag is cleared, which nulls it and forces a rebuild later.
        playAction = createAction("play", "Play",actions, PlaybackState.ACTION_PLAY, playAction);
        pauseAction = createAction("pause", "Pause",actions, PlaybackState.ACTION_PAUSE, pauseAction);
        stopAction = createAction("stop", "Stop",actions, PlaybackState.ACTION_STOP, stopAction);
        nextAction = createAction("next", "Next",actions, PlaybackState.ACTION_SKIP_TO_NEXT, nextAction);
        previousAction = createAction("previous", "Previous",actions, PlaybackState.ACTION_SKIP_TO_PREVIOUS, previousAction);

        // Only 5, 10 and 30 are accepted, and the icon name is built from the value:
        // {SKIP_FORWARD=10} with ACTION_FAST_FORWARD set gives icon skip_forward_10. Passing null
        // as oldAction forces a new object so the new icon takes effect, while 15 or a missing key
        // goes to the else branch.
        if( intervals != null && intervals.containsKey("SKIP_FORWARD") && (intervals.get("SKIP_FORWARD") == 10 || intervals.get("SKIP_FORWARD") == 5 || intervals.get("SKIP_FORWARD") == 30) ) {
            skipForwardAction = createAction("skip_forward_" + intervals.get("SKIP_FORWARD").toString(), "Skip Forward",actions, PlaybackState.ACTION_FAST_FORWARD, null);
        } else {
            // Without a valid interval the existing skip action is kept, icon and all; only a
            // fresh build uses skip_forward_30.
            skipForwardAction = createAction("skip_forward_30", "Skip Forward",actions, PlaybackState.ACTION_FAST_FORWARD, skipForwardAction);
        }

        if( intervals != null && intervals.containsKey("SKIP_BACKWARD") &&  (intervals.get("SKIP_BACKWARD") == 10 || intervals.get("SKIP_BACKWARD") == 5 || intervals.get("SKIP_BACKWARD") == 30) ) {
            skipBackwardAction = createAction("skip_backward_" + intervals.get("SKIP_BACKWARD").toString(), "Skip Backward",actions, PlaybackState.ACTION_REWIND, null);
        } else {
            skipBackwardAction = createAction("skip_backward_30", "Skip Backward",actions, PlaybackState.ACTION_REWIND, skipBackwardAction);
        }
    }

    synchronized void show(NotificationCompat.Builder builder, boolean isPlaying)
    {
        // The builder keeps its action list between calls, so it is emptied first; otherwise each
        // show would append another full set of buttons.
        builder.mActions.clear();
        if( previousAction != null ) {
            builder.addAction(previousAction);
        }

        if( skipBackwardAction != null ) {
            builder.addAction(skipBackwardAction);
        }

        // Play and pause share one slot: play shows only while not playing, pause only while
        // playing. The final order is previous, skip back, play or pause, stop, next, skip
        // forward.
        if( playAction != null && isPlaying == false ) {
            builder.addAction(playAction);
        }

        if( pauseAction != null && isPlaying ) {
            builder.addAction(pauseAction);
        }

        if( stopAction != null ) {
            builder.addAction(stopAction);
        }

        if( nextAction != null ) {
            builder.addAction(nextAction);
        }

        if( skipForwardAction != null ) {
            builder.addAction(skipForwardAction);
        }

        // An ongoing notification cannot be swiped away: ALWAYS allows dismissal at any time,
        // PAUSED only while isPlaying is false, and any other setting never does.
        if( audioControl.notificationClose == AudioControl.NotificationClose.ALWAYS ) {
            builder.setOngoing(false);
        } else if( audioControl.notificationClose == AudioControl.NotificationClose.PAUSED ) {
            builder.setOngoing( isPlaying );
        } else {
            builder.setOngoing(true);
        }

        builder.setSmallIcon(customIcon != 0 ? customIcon : smallIcon);

        Intent i = new Intent(context.getApplicationContext(), HomeActivity.class);
        PendingIntent pi = PendingIntent.getActivity(context, 0, i, 0);
        builder.setContentIntent(pi);

        // Swiping the notification away sends REMOVE_NOTIFICATION, which the receiver handles by
        // hiding it and deactivating the media session.
        Intent intent = new Intent(REMOVE_NOTIFICATION);
        intent.putExtra(PACKAGE_NAME, context.getApplicationInfo().packageName);
        PendingIntent removeIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setDeleteIntent(removeIntent);

        // Posting again with the same tag and id replaces the earlier notification instead of
        // adding a second one.
        mNotificationManager.notify(NOTIFICATION_TAG, NOTIFICATION_ID, builder.build());
    }

    void hide()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mNotificationManager.deleteNotificationChannel(notificationChannelId);
        }

        mNotificationManager.cancel(NOTIFICATION_TAG, NOTIFICATION_ID);
    }

    /**
     * Returns null when the action's bit is clear in actions and the old Action when one exists.
     * Otherwise it builds one that broadcasts MEDIA_BUTTON with a key-down KeyEvent for the
     * matching media key and this package's name.
     */
    private NotificationCompat.Action createAction(String icon, String title, long actions, long action, NotificationCompat.Action oldAction)
    {
        if ((actions & action) == 0) {
            return null;
        } else if (oldAction != null) {
            return oldAction;
        }

        Resources res = context.getResources();
        String pkgName = context.getPackageName();

        int iconId = res.getIdentifier(icon, "drawable", pkgName);
        int keyCode = toKeyCode(action);

        Intent intent = new Intent(MEDIA_BUTTON);
        intent.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        intent.putExtra(PACKAGE_NAME, pkgName);

        // The key code serves as the request code because PendingIntents that differ only in
        // extras count as the same. With one shared code, FLAG_UPDATE_CURRENT would leave every
        // button sending the last key built.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, keyCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        return new NotificationCompat.Action(iconId, title, pendingIntent);
    }

    /**
     * Maps one PlaybackState flag to its media key code; a combined bitmask or any unlisted flag
     * yields KEYCODE_UNKNOWN.
     */
    int toKeyCode(long action)
    {
        if (action == PlaybackState.ACTION_PLAY) {
            return KeyEvent.KEYCODE_MEDIA_PLAY;
        } else if (action == PlaybackState.ACTION_PAUSE) {
            return KeyEvent.KEYCODE_MEDIA_PAUSE;
        } else if (action == PlaybackState.ACTION_SKIP_TO_NEXT) {
            return KeyEvent.KEYCODE_MEDIA_NEXT;
        } else if (action == PlaybackState.ACTION_SKIP_TO_PREVIOUS) {
            return KeyEvent.KEYCODE_MEDIA_PREVIOUS;
        } else if (action == PlaybackState.ACTION_STOP) {
            return KeyEvent.KEYCODE_MEDIA_STOP;
        } else if (action == PlaybackState.ACTION_FAST_FORWARD) {
            return KeyEvent.KEYCODE_MEDIA_FAST_FORWARD;
        } else if (action == PlaybackState.ACTION_REWIND) {
            return KeyEvent.KEYCODE_MEDIA_REWIND;
        }
        else if( action == PlaybackState.ACTION_PLAY_PAUSE ) {
            return KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE;
        }

        return KeyEvent.KEYCODE_UNKNOWN;
    }

    /**
     * Unbindable service that is not restarted once killed (START_NOT_STICKY); when the user
     * removes the app's task, it destroys the AudioControl singleton if one exists and then stops
     * itself.
     */
    public static class NotificationService extends Service {
        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            return Service.START_NOT_STICKY;
        }

        @Override
        public void onTaskRemoved(Intent rootIntent) {
            if( AudioControl.getInstance() != null ) {
                AudioControl.getInstance().destroy();
            }

            stopSelf();
        }
    }
}
