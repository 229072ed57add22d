package com.obbetec.recordplay.Services;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.RatingCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.obbetec.recordplay.R;
import com.obbetec.recordplay.RPApplication;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

/**
 * <p/>
 * This is a singleton object used to control audio output
 * and react to external events and remote controls.
 * <p/>
 * It manages the MediaSession, the media notification
 * and the telephone state listener.
 * <p/>
 * The only way to get a reference to this object is to call AudioControl.getInstance()
 */
public class AudioControl {

    public static final float AUDIO_CONTROL_SKIP_INTERVAL = 30;

    private static final String SESSION_TAG = "AudioControl";

    // Public keys for the config
    public static final String INTERVAL = "INTERVAL";
    /**
     * The values for WHEN are matched against NotificationClose names in enableControl, so these
     * strings must equal the enum constant names.
     */
    public static final String WHEN = "WHEN";
    public static final String ALWAYS = "ALWAYS";
    public static final String PAUSED = "PAUSED";
    public static final String NEVER = "NEVER";

    // Public keys to enable the different kind of controls
    public static final String TOGGLE_PLAY_PAUSE = "TOGGLE_PLAY_PAUSE";
    public static final String NEXT_TRACK = "NEXT_TRACK";
    public static final String PREVIOUS_TRACK = "PREVIOUS_TRACK";
    public static final String SKIP_FORWARD = "SKIP_FORWARD";
    public static final String SKIP_BACKWARD = "SKIP_BACKWARD";
    public static final String PLAY = "PLAY";
    public static final String PAUSE = "PAUSE";
    public static final String STOP = "STOP";
    public static final String SEEK = "SEEK";
    public static final String VOLUME = "VOLUME";
    public static final String REMOTE_VOLUME = "REMOTE_VOLUME";
    public static final String CLOSE_NOTIFICATION = "CLOSE_NOTIFICATION";
    public static final String SET_RATING = "SET_RATING";

    public static final int RATING_HEART = RatingCompat.RATING_HEART;
    public static final int RATING_THUMBS_UP_DOWN = RatingCompat.RATING_THUMB_UP_DOWN;
    public static final int RATING_3_STARS = RatingCompat.RATING_3_STARS;
    public static final int RATING_4_STARS = RatingCompat.RATING_4_STARS;
    public static final int RATING_5_STARS = RatingCompat.RATING_5_STARS;
    public static final int RATING_PERCENTAGE = RatingCompat.RATING_PERCENTAGE;

    // Playback states
    public static final int STATE_STOPPED = PlaybackStateCompat.STATE_STOPPED;
    public static final int STATE_PAUSED = PlaybackStateCompat.STATE_PAUSED;
    public static final int STATE_PLAYING = PlaybackStateCompat.STATE_PLAYING;
    public static final int STATE_BUFFERING = PlaybackStateCompat.STATE_BUFFERING;
    public static final int STATE_ERROR = PlaybackStateCompat.STATE_ERROR;

    private Context context;
    private static AudioControl instance = null;
    /**
     * Guards init() and destroyControl() so each runs once per create/destroy cycle.
     */
    private boolean init = false;

    private boolean remoteVolume = false;
    private boolean isPlaying = false;
    /**
     * Bit mask of PlaybackStateCompat actions. It starts at 0, so no transport action is
     * advertised until enableControl turns one on. It survives destroyControl, so a later init()
     * re-advertises the same actions.
     */
    private long controls = 0;
    protected int ratingType = RatingCompat.RATING_PERCENTAGE;
    public NotificationClose notificationClose = NotificationClose.PAUSED;

    protected AudioControlNotification notification;
    protected MediaSessionCompat session;
    private AudioControlCallbackManager.VolumeListener volumeListener;
    private Thread artworkThread;
    private AudioControlReceiver audioControlReceiver;
    private AudioControlListener audioControlListener;
    private TelephonyManager telephonyManager;
    private PhoneStateListener callListener;

    private MediaMetadataCompat.Builder mediaMetadataBuilder;
    private PlaybackStateCompat.Builder playbackStateBuilder;
    private NotificationCompat.Builder notificationBuilder;
    private PlaybackStateCompat playbackState;

    /**
     * Create or return the only instance of this object
     */
    public static AudioControl getInstance() {
        // The first call fixes the context for the lifetime of the instance; later calls return
        // the same object.
        if (instance == null) {
            instance = new AudioControl(RPApplication.getContext());
            return instance;
        }

        return instance;
    }

    private AudioControl(@NonNull Context context) {
        this.context = context;
    }

    /**
     * Assign listener
     */
    public void setAudioControlListener(AudioControlListener listener) {
        audioControlListener = listener;
    }

    /**
     * will automatically be called
     * when the invoking component tries to access this object
     * in order to create the session and receivers
     */
    private void init() {
        // Every public entry point calls init(), so it must return early; otherwise a second
        // session would be created and the receiver registered twice.
        if (init)
            return;

        // Initialize the MediaSession object
        ComponentName descriptor = new ComponentName(context, AudioControlReceiver.class);
        session = new MediaSessionCompat(context, SESSION_TAG, descriptor, null);
        session.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
        // The callback keeps the listener present at this moment; a listener set later reaches
        // session callbacks only after destroy() and a fresh init().
        session.setCallback(new AudioControlCallbackManager(context, audioControlListener));

        // Initialize Remote Volume
        volumeListener = new AudioControlCallbackManager.VolumeListener(context, true, 100, 100, audioControlListener);
        if (remoteVolume)
            session.setPlaybackToRemote(volumeListener);
        else
            session.setPlaybackToLocal(AudioManager.STREAM_MUSIC);

        // Initialize Telephone State Listener
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        callListener = new AudioControlCallbackManager.PhoneListener(audioControlListener);
        // getSystemService can return null, so the call listener is only registered when a
        // TelephonyManager exists.
        if (telephonyManager != null)
            telephonyManager.listen(callListener, PhoneStateListener.LISTEN_CALL_STATE);

        // Initialize builders
        mediaMetadataBuilder = new MediaMetadataCompat.Builder();
        playbackStateBuilder = new PlaybackStateCompat.Builder();
        // Re-applies the control mask kept from before any earlier destroy.
        playbackStateBuilder.setActions(controls);
        playbackState = playbackStateBuilder.build();

        // Create notification
        notification = new AudioControlNotification(context, this, context.getString(R.string.default_audio_notification_channel_id));
        notification.updateActions(controls, null);
        // Notification channels exist only from Android O, and a notification needs one there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notification.createChannel();
        }

        notificationBuilder = new NotificationCompat.Builder(context, context.getString(R.string.default_audio_notification_channel_id));
        notificationBuilder.setStyle(new android.support.v4.media.app.NotificationCompat.MediaStyle().setMediaSession(session.getSessionToken()));

        // Register Music Control Receiver
        IntentFilter audioControlReceiverFilter = new IntentFilter();
        // These custom action strings must match the intents sent to AudioControlReceiver.
        audioControlReceiverFilter.addAction("music_control_remove_notification");
        audioControlReceiverFilter.addAction("music_control_media_button");
        audioControlReceiverFilter.addAction(Intent.ACTION_MEDIA_BUTTON);
        audioControlReceiverFilter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        audioControlReceiver = new AudioControlReceiver(this, context);
        context.registerReceiver(audioControlReceiver, audioControlReceiverFilter);

        // Start the notification service
        Intent notificationService = new Intent(context, AudioControlNotification.NotificationService.class);
        context.startService(notificationService);

        isPlaying = false;
        // set init to true
        init = true;
    }

    /**
     * The init flag ensures session and receiver exist; unregisterReceiver throws if the receiver
     * is not registered, which the flag prevents.
     */
    private void destroyControl() {
        if (!init)
            return;

        if (notification != null)
            notification.hide();

        session.release();

        context.unregisterReceiver(audioControlReceiver);
        if (artworkThread != null && artworkThread.isAlive()) {
            artworkThread.interrupt();
        }

        artworkThread = null;

        session = null;
        notification = null;
        volumeListener = null;
        // The listener is dropped too, so setAudioControlListener must be called again before the
        // next init() or callbacks are ignored.
        audioControlListener = null;
        audioControlReceiver = null;

        playbackState = null;

        mediaMetadataBuilder = null;
        playbackStateBuilder = null;
        notificationBuilder = null;

        // Remove Tel Listener
        if (telephonyManager != null)
            telephonyManager.listen(callListener, PhoneStateListener.LISTEN_NONE);

        callListener = null;

        // remoteVolume, controls, ratingType and notificationClose are kept; everything else is
        // rebuilt on the next public call.
        init = false;
    }

    /**
     * Releases the session, the notification and the listeners
     */
    public synchronized void destroy() {
        destroyControl();
    }

    /**
     * <p/>
     * AudioControlConfig object should be created with the
     * metadata you want associated. Not all properties are
     * required; properties left null are set as null.
     * <p/>
     * The artwork is loaded on a separate thread and the
     * notification is shown again once it is available.
     */
    public synchronized void setNowPlaying(AudioControlConfig config) {

        // Must run first: the builders, session and notification used below are created there.
        init();

        // Check if you have an existing thread trying to
        // get the new artwork and quit it if you do
        if (artworkThread != null && artworkThread.isAlive())
            artworkThread.interrupt();

        final String title = config.title;
        final String artist = config.artist;
        final String album = config.album;
        final String genre = config.genre;
        final String description = config.description;
        final String date = config.date;
        // Seconds to milliseconds, e.g. 90 s becomes 90000 ms; null gives 0.
        final long duration = config.duration != null ? config.duration * 1000 : 0;
        final String notificationIcon = config.notificationIcon;
        // The cast must match ratingType: Float for percentage and star types, Boolean for heart
        // and thumbs. A mismatch throws ClassCastException. A null rating becomes an unrated value
        // of the current type.
        RatingCompat ratingCompat = config.rating != null ?
                ratingType == RatingCompat.RATING_PERCENTAGE ? RatingCompat.newPercentageRating((Float) config.rating) :
                        ratingType == RatingCompat.RATING_HEART ? RatingCompat.newHeartRating((Boolean) config.rating) :
                                ratingType == RatingCompat.RATING_THUMB_UP_DOWN ? RatingCompat.newThumbRating((Boolean) config.rating) :
                                        RatingCompat.newStarRating(ratingType, (Float) config.rating)
                : RatingCompat.newUnratedRating(ratingType);

        mediaMetadataBuilder.putText(MediaMetadataCompat.METADATA_KEY_TITLE, title);
        mediaMetadataBuilder.putText(MediaMetadataCompat.METADATA_KEY_ARTIST, artist);
        mediaMetadataBuilder.putText(MediaMetadataCompat.METADATA_KEY_ALBUM, album);
        mediaMetadataBuilder.putText(MediaMetadataCompat.METADATA_KEY_GENRE, genre);
        mediaMetadataBuilder.putText(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION, description);
        mediaMetadataBuilder.putText(MediaMetadataCompat.METADATA_KEY_DATE, date);
        mediaMetadataBuilder.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration);
        // The rating is only added to the metadata on API levels above 19.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT)
            mediaMetadataBuilder.putRating(MediaMetadataCompat.METADATA_KEY_RATING, ratingCompat);

        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(artist);
        notificationBuilder.setContentInfo(album);

        notificationBuilder.setColor(NotificationCompat.COLOR_DEFAULT);

        notification.setCustomNotificationIcon(notificationIcon);

        // Artwork
        final String artwork = config.artwork;

        // Load the artwork on a separate thread to avoid blocking the caller
        artworkThread = new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap artworkBitmap;

                if (artwork != null && !artwork.isEmpty()) {
                    artworkBitmap = loadArtwork(artwork);
                } else {
                    artworkBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
                }

                // Shown under the control's lock, so isPlaying is not read before an update that shows it.
                // A thread replaced by a newer setNowPlaying, or dropped by resetNowPlaying or
                // destroy, shows nothing: interrupt does not stop the download.
                synchronized (AudioControl.this) {
                    if (artworkThread == Thread.currentThread() && notificationBuilder != null) {
                        notificationBuilder.setLargeIcon(artworkBitmap);
                        notification.show(notificationBuilder, isPlaying);
                    }

                    // The thread clears its own reference when done, unless a newer one replaced it.
                    if (artworkThread == Thread.currentThread())
                        artworkThread = null;
                }
            }
        });
        artworkThread.start();

        // The notification is shown at once without artwork; the thread shows it again once the
        // bitmap is ready.
        session.setMetadata(mediaMetadataBuilder.build());
        session.setActive(true);
        notification.show(notificationBuilder, isPlaying);
    }

    /**
     * AudioControlState should be used whenever the information
     * on the player changes. You can set the bufferedTime,
     * maxVolume, currentVolume, and playbackState. You
     * can also set all of them or any combination you want.
     * If any of the values are null they will not change. You can
     * set it null to maintain it's value.
     */
    public synchronized void updatePlayback(AudioControlState state) {

        init();

        // Seconds to milliseconds, e.g. 12.5 becomes 12500; null keeps the previous buffered
        // position.
        long bufferedTime = state.bufferedTime != null ? (long) (state.bufferedTime * 1000) : playbackState.getBufferedPosition();

        float speed = state.speed != null ? state.speed : playbackState.getPlaybackSpeed();

        long position, lastTimeUpdate;
        // This local shadows the field; the field is reached through this.playbackState below.
        int playbackState;
        int maxVolume;
        int currentVolume;

        // Set playback state
        playbackState = state.playbackState != null ? state.playbackState : this.playbackState.getState();
        maxVolume = state.maxVolume != null ? state.maxVolume : volumeListener.getMaxVolume();
        currentVolume = state.volume != null ? state.volume : volumeListener.getCurrentVolume();
        ratingType = state.rating != null ? state.rating : ratingType;
        // Position and update time must stay a pair: a new position is stamped with the current
        // elapsed time so controllers can extrapolate from speed. Otherwise the previous pair is
        // reused unchanged.
        if (state.elapsedTime != null) {
            position = state.elapsedTime * 1000;
            lastTimeUpdate = SystemClock.elapsedRealtime();
        } else {
            position = this.playbackState.getPosition();
            lastTimeUpdate = this.playbackState.getLastPositionUpdateTime();
        }

        playbackStateBuilder.setState(playbackState, position, speed, lastTimeUpdate);
        playbackStateBuilder.setBufferedPosition(bufferedTime);
        playbackStateBuilder.setActions(controls);
        // Buffering counts as playing for the notification.
        isPlaying = playbackState == AudioControl.STATE_PLAYING || playbackState == AudioControl.STATE_BUFFERING;

        // Only while the session is active, that is after setNowPlaying and before
        // resetNowPlaying.
        if (session.isActive())
            notification.show(notificationBuilder, isPlaying);

        this.playbackState = playbackStateBuilder.build();
        session.setPlaybackState(this.playbackState);
        session.setRatingType(ratingType);

        // maxVolume and currentVolume only reach the session in remote mode. create() reuses the
        // same provider unless changeability or max differ; the one in use is kept for later calls.
        if (remoteVolume) {
            volumeListener = volumeListener.create(null, maxVolume, currentVolume, audioControlListener);
            session.setPlaybackToRemote(volumeListener);
        } else
            session.setPlaybackToLocal(AudioManager.STREAM_MUSIC);


    }

    /**
     * You should call this method when you want to clear
     * the values, or just re-define your own values and use
     * setNowPlaying
     */
    public synchronized void resetNowPlaying() {
        // Does nothing before init(); there is no session to deactivate.
        if (!init)
            return;

        if (artworkThread != null && artworkThread.isAlive())
            artworkThread.interrupt();
        artworkThread = null;
        // A fresh builder drops every metadata key set earlier.
        mediaMetadataBuilder = new MediaMetadataCompat.Builder();
        if (notification != null)
            notification.hide();

        // An inactive session also stops updatePlayback from reshowing the notification.
        session.setActive(false);
    }

    /**
     * Enables or disables the given control. The session
     * and receivers are initialized on first use.
     */
    public synchronized void enableControl(String control, boolean status, Bundle config) {

        init();

        // Holds only the skip interval given in this call and is handed to the notification.
        Map<String, Integer> intervals = new HashMap<>();

        long actionToModify = 0;
        switch (control) {
            case VOLUME:
                // Changes only changeability; max and current volume are kept.
                volumeListener = volumeListener.create(status, null, null, audioControlListener);
                if (remoteVolume)
                    session.setPlaybackToRemote(volumeListener);
                break;
            case REMOTE_VOLUME:
                remoteVolume = status;
                if (remoteVolume)
                    session.setPlaybackToRemote(volumeListener);
                else
                    session.setPlaybackToLocal(AudioManager.STREAM_MUSIC);
                break;
            case NEXT_TRACK:
                actionToModify = PlaybackStateCompat.ACTION_SKIP_TO_NEXT;
                break;
            case PREVIOUS_TRACK:
                actionToModify = PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS;
                break;
            case PLAY:
                actionToModify = PlaybackStateCompat.ACTION_PLAY;
                break;
            case PAUSE:
                actionToModify = PlaybackStateCompat.ACTION_PAUSE;
                break;
            case STOP:
                actionToModify = PlaybackStateCompat.ACTION_STOP;
                break;
            case SET_RATING:
                actionToModify = PlaybackStateCompat.ACTION_SET_RATING;
                break;
            case SKIP_FORWARD:
                // -1 marks a missing INTERVAL, so an interval of -1 cannot be configured.
                if (config.getInt(INTERVAL, -1) != -1)
                    intervals.put(SKIP_FORWARD, config.getInt(INTERVAL));
                actionToModify = PlaybackStateCompat.ACTION_FAST_FORWARD;
                break;
            case SKIP_BACKWARD:
                if (config.getInt(INTERVAL, -1) != -1)
                    intervals.put(SKIP_BACKWARD, config.getInt(INTERVAL));
                actionToModify = PlaybackStateCompat.ACTION_REWIND;
                break;
            case TOGGLE_PLAY_PAUSE:
                actionToModify = PlaybackStateCompat.ACTION_PLAY_PAUSE;
                break;
            case SEEK:
                actionToModify = PlaybackStateCompat.ACTION_SEEK_TO;
                break;
            case CLOSE_NOTIFICATION:
                // Disabling leaves notificationClose unchanged. A missing or unknown WHEN value
                // maps to NEVER.
                if (status) {
                    if (config.getString(WHEN, "").equals(NotificationClose.ALWAYS.name())) {
                        notificationClose = NotificationClose.ALWAYS;
                    } else if (config.getString(WHEN, "").equals(NotificationClose.PAUSED.name())) {
                        notificationClose = NotificationClose.PAUSED;
                    } else {
                        notificationClose = NotificationClose.NEVER;
                    }
                }
                break;
            // Unknown control names return before the mask or notification are touched.
            default:
                return;
        }

        // VOLUME, REMOTE_VOLUME and CLOSE_NOTIFICATION leave this 0 and skip the action update.
        if (actionToModify != 0) {
            // Sets or clears only this bit, e.g. with PLAY|PAUSE enabled, disabling PAUSE leaves
            // PLAY.
            if (status)
                controls |= actionToModify;
            else
                controls &= ~actionToModify;

            // The notification buttons and the session's advertised actions are refreshed together
            // so they agree.
            notification.updateActions(controls, intervals);
            playbackStateBuilder.setActions(controls);
            playbackState = playbackStateBuilder.build();
            session.setPlaybackState(playbackState);
        }
    }

    // -----------------------------
    // Private Support Methods
    // -----------------------------
    private Bitmap loadArtwork(final String artwork) {

        // Returns null when the URL cannot be opened or decoded.
        Bitmap artworkBitmap = null;
        try {
            URL imageUrl = new URL(artwork);
            URLConnection conn = imageUrl.openConnection();
            // Blocking network I/O; only called from the artwork thread.
            conn.connect();
            InputStream is = conn.getInputStream();
            artworkBitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException ex) {
            Log.w(SESSION_TAG, "Could not load the artwork", ex);
        }

        return artworkBitmap;
    }

    // -----------------------------
    // Public Support Structures
    // -----------------------------
    public static class AudioControlState {
        /**
         * Every field is optional: null keeps the previous value. elapsedTime and bufferedTime are
         * in seconds.
         */
        public Long elapsedTime;
        public Double bufferedTime;
        public Integer maxVolume;
        public Integer volume;
        public Integer playbackState;
        public Float speed;
        /**
         * A RatingCompat rating type constant, not a rating value.
         */
        public Integer rating;
    }

    public static class AudioControlConfig {
        public String title;
        public String artist;
        public String album;
        public String genre;
        public String description;
        public String date;

        // Passed to the notification as a custom icon
        public String notificationIcon;

        // This should be an URL
        public String artwork;

        // Duration in seconds
        public Long duration;

        /**
         * Float or Boolean, matching the current ratingType; see setNowPlaying.
         */
        public Object rating;
    }

    /**
     * Names are compared with the WHEN string passed to enableControl.
     */
    public enum NotificationClose {
        ALWAYS,
        PAUSED,
        NEVER
    }




}
