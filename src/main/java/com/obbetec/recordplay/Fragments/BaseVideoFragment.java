/*
 * Base fragment for screens that host a SambaPlayer with id spVideo. On resume it subscribes a
 * player listener to SambaEventBus. That listener keeps the screen on while playing, asks the web
 * API for a video permission on each play and releases it on pause, and hides or restores the app
 * chrome and player aspect ratio on fullscreen events. A sensor listener switches fullscreen as
 * the device turns. When the current media's qualifier matches the audio qualifier string,
 * playback is mirrored into a notification through AudioControl, the listener stays subscribed
 * across onPause, and notification callbacks drive the player.
 */
package com.obbetec.recordplay.Fragments;

import android.content.pm.ActivityInfo;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.obbetec.recordplay.Activities.BaseActivity;
import com.obbetec.recordplay.Activities.HomeActivity;
import com.obbetec.recordplay.Interfaces.OnBooleanResult;
import com.obbetec.recordplay.Models.SambaMediaModel;
import com.obbetec.recordplay.R;
import com.obbetec.recordplay.Services.AudioControl;
import com.obbetec.recordplay.Services.AudioControlListener;
import com.obbetec.recordplay.Utils.RPWebApiCalls;
import com.sambatech.player.SambaPlayer;
import com.sambatech.player.cast.SambaCast;
import com.sambatech.player.event.SambaEvent;
import com.sambatech.player.event.SambaEventBus;
import com.sambatech.player.event.SambaPlayerListener;

public class BaseVideoFragment extends Fragment implements AudioControlListener {

    /**
     * Obtained from AudioControl.getInstance on each play of audio media and destroyed when
     * non-audio media plays or the view is destroyed. It is null before the first audio play.
     */
    public AudioControl audioControl;
    /**
     * Host activity, set in onCreate and again in onResume; both casts require a HomeActivity.
     */
    protected BaseActivity mActivity;
    /**
     * Cast session taken from the HomeActivity; onResume and onPause notify it of lifecycle
     * changes.
     */
    protected SambaCast mSambaCast;
    /**
     * Set through setCurrentMedia and cleared in onDestroyView; its qualifier decides whether the
     * audio-notification path is used.
     */
    protected SambaMediaModel mCurrentMedia = null;
    /**
     * Starts true and is set true again when the player is destroyed; while it is true, onResume
     * reattaches the cast to the player.
     */
    protected boolean mIsPlayerPreparedForNewData = true;
    /**
     * Tracks whether the player last reported play; onPause and onStop only pause a player that
     * this marks as playing.
     */
    protected boolean mIsPlaying = false;
    /**
     * Set when the player reports entering fullscreen; while it is set, sensor readings are
     * ignored. It is cleared on fullscreen exit and at the end of SetFullScreen.
     */
    protected boolean mBlockOrientationChange = false;
    /**
     * Orientation the fragment last put the player in; the sensor listener compares against it so
     * it does not repeat a switch.
     */
    protected ScreenOrientation mOrientation = ScreenOrientation.Portrait;
    private OrientationEventListener mOrientationListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns no view, so getView() stays null and every spVideo lookup made through it is
        // skipped unless an override inflates a layout.
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires a HomeActivity host; the SambaCast it provides is used in onResume and
        // onPause.
        mActivity = (HomeActivity) getActivity();

        if (mActivity instanceof HomeActivity) {
            HomeActivity homeActivity = (HomeActivity) mActivity;
            mSambaCast = homeActivity.getSambaCast();
        }

        // Fullscreen Orientation listener
        mOrientationListener = new OrientationEventListener(mActivity, SensorManager.SENSOR_DELAY_UI) {
            // Snapping uses integer division. A reading of 184 has remainder 4, becomes 2*90 = 180
            // and takes the portrait branch. Readings of 88 or 359 keep their value and match
            // neither branch, so only readings 0 to 4 degrees past a multiple of 90 switch the
            // mode.
            @Override
            public void onOrientationChanged(int newOrientation)
            {
                // Correct the min variation in angle for device sensibility; UNKNOWN (-1) is kept
                if (newOrientation != ORIENTATION_UNKNOWN && newOrientation % 90 < 5)
                    newOrientation = Math.round(newOrientation / 90) * 90;

                if (newOrientation == ORIENTATION_UNKNOWN || mBlockOrientationChange)
                    return;

                // Upright or upside down: leave fullscreen unless portrait is already recorded.
                if (newOrientation == 0 || newOrientation == 180)
                {
                    if (mOrientation == ScreenOrientation.Portrait)
                        return;
                    else
                        SetFullScreen(false);

                } else if (newOrientation == 90 || newOrientation == 270)
                {

                    // Either landscape side: enter fullscreen unless landscape is already
                    // recorded.
                    if (mOrientation == ScreenOrientation.Landscape)
                        return;
                    else {
                        SetFullScreen(true);
                    }
                }
            }
        };
        // Listening starts here and stops only in onDestroy, so it keeps running across pause and
        // resume.
        mOrientationListener.enable();
    }

    @Override
    public void onResume() {
        super.onResume();

        mActivity = (HomeActivity) getActivity();

        // Subscribed on every resume; onPause unsubscribes it only when the current media is not
        // audio.
        SambaEventBus.subscribe(playerListener);

        // Skipped only when the player is marked as not prepared and the current media is audio.
        if (mIsPlayerPreparedForNewData || mCurrentMedia == null || mCurrentMedia.qualifier == null || !mCurrentMedia.qualifier.matches(mActivity.getString(R.string.media_qualifier_audio))) {

            SambaPlayer samba = mActivity.findViewById(R.id.spVideo);
            if (samba != null) {
                // Turns off the player's automatic fullscreen, leaving fullscreen to SetFullScreen
                // and the orientation listener.
                samba.setAutoFullscreenMode(false);
                mSambaCast.notifyActivityResume();
                samba.setSambaCast(mSambaCast);
            }
        }
    }

    /**
     * Liga ou desliga a tela cheia do player e atualiza a orientação registrada.
     *
     * @param active Garante o modo de tela cheia
     */
    private void SetFullScreen(boolean active) {
        // Does nothing until the fragment has a view holding spVideo. The orientation is recorded
        // before the player switches, so later readings in the same orientation return early.
        if (getView() != null) {
            SambaPlayer samba = getView().findViewById(R.id.spVideo);
            if (samba != null) {
                if (active) {
                    mOrientation = ScreenOrientation.Landscape;
                } else {
                    mOrientation = ScreenOrientation.Portrait;
                }
                samba.setFullscreen(active);
                // Clears any block set by the player's fullscreen event, so the sensor can switch
                // back again.
                mBlockOrientationChange = false;
            }
        }
    }

    /**
     * Subscribed to SambaEventBus in onResume. It is unsubscribed in onPause for non-audio media
     * and in onDestroyView.
     */
    private SambaPlayerListener playerListener = new SambaPlayerListener() {

        @Override
        public void onLoad(SambaEvent event) {

        }

        @Override
        public void onPlay(SambaEvent event) {
            // Keeps the screen on during playback; pause, stop and finish clear the flag.
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            mIsPlaying = true;
            RPWebApiCalls apiCall = new RPWebApiCalls(mActivity);
            // The answer arrives through a callback. A false answer pauses the player, resets
            // mIsPlaying and shows the too-many-screens message, checking getView() again because
            // the fragment may have lost its view by then.
            apiCall.GetVideoPermission(new OnBooleanResult() {
                @Override
                public void OnResponse(Boolean allow) {
                    if (!allow) {
                        // recupera o view do fragmento atual
                        if (getView() != null) {
                            // encontra o componente de vídeo
                            SambaPlayer samba = getView().findViewById(R.id.spVideo);
                            // se achou, pausa o player
                            if (samba != null) {
                                samba.pause();
                                mIsPlaying = false;
                                mActivity.mUtils.ShowMessage(mActivity.getString(R.string.too_many_screens_error_message));
                            }
                        }
                    }
                }
            });

            // Audio media gets a fresh notification setup on every play and is marked as playing;
            // for other media, any existing notification control is destroyed.
            if (mCurrentMedia != null && mCurrentMedia.qualifier != null && mCurrentMedia.qualifier.matches(mActivity.getString(R.string.media_qualifier_audio))) {
                setupAudioControl(mCurrentMedia);

                updateAudioControl(PlaybackStateCompat.STATE_PLAYING);
            } else {

                if (audioControl != null) {
                    audioControl.destroy();
                }
            }
        }

        @Override
        public void onPause(SambaEvent event) {
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            mIsPlaying = false;

            RPWebApiCalls apiCall = new RPWebApiCalls(mActivity);
            // Releases the video permission requested on play; onDestroyView releases it too.
            apiCall.DeleteVideoPermission();

            if (mCurrentMedia != null && mCurrentMedia.qualifier != null && mCurrentMedia.qualifier.matches(mActivity.getString(R.string.media_qualifier_audio))) {
                updateAudioControl(PlaybackStateCompat.STATE_PAUSED);
            }
        }

        @Override
        public void onStop(SambaEvent event) {
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            mIsPlaying = false;

            // Updates the notification even for non-audio media; updateAudioControl does nothing
            // while no control exists.
            updateAudioControl(PlaybackStateCompat.STATE_PAUSED);
        }

        @Override
        public void onError(SambaEvent event) {

        }

        @Override
        public void onFinish(SambaEvent event) {
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            // The subclass hook runs before the notification is marked paused.
            CustomFinishEvent();

            if (mCurrentMedia != null && mCurrentMedia.qualifier != null && mCurrentMedia.qualifier.matches(mActivity.getString(R.string.media_qualifier_audio))) {
                if (audioControl != null) {
                    updateAudioControl(PlaybackStateCompat.STATE_PAUSED);
                }
            }
        }

        @Override
        public void onFullscreen(SambaEvent event) {
            // Blocks sensor-driven switching until onFullscreenExit or SetFullScreen clears the
            // flag.
            mBlockOrientationChange = true;

            // The app chrome is changed only while the activity is alive; the orientation and
            // layout changes below run either way.
            if (!mActivity.isDestroyed() && !mActivity.isFinishing()) {
                View toolbar = mActivity.findViewById(R.id.toolbar);
                if (toolbar != null) {
                    toolbar.setVisibility(View.GONE);
                }

                BottomNavigationView bottomNavigationView = mActivity.findViewById(R.id.bvBottomBar);

                if (bottomNavigationView != null) {
                    bottomNavigationView.setVisibility(View.GONE);

                }

                View bottomLine = mActivity.findViewById(R.id.bottomLine);

                if (bottomLine != null) {
                    bottomLine.setVisibility(View.GONE);

                }
            }

            mOrientation = ScreenOrientation.Landscape;
            // Sensor landscape lets the activity follow either landscape side while in fullscreen.
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

            ConstraintLayout rootLayout = mActivity.findViewById(R.id.ccVideoLayout);
            if (rootLayout != null) {
                ConstraintSet set = new ConstraintSet();
                set.clone(rootLayout);
                // The player container takes the screen's ratio from mUtils while in fullscreen;
                // onFullscreenExit restores 16:9.
                set.setDimensionRatio(R.id.llPlayer, mActivity.mUtils.GetScreenRatio());
                set.applyTo(rootLayout);
            }

        }

        @Override
        public void onFullscreenExit(SambaEvent event) {
            mBlockOrientationChange = false;

            if (!mActivity.isDestroyed() && !mActivity.isFinishing()) {

                View toolbar = mActivity.findViewById(R.id.toolbar);
                if (toolbar != null) {
                    toolbar.setVisibility(View.VISIBLE);
                }

                BottomNavigationView bottomNavigationView = mActivity.findViewById(R.id.bvBottomBar);
                if (bottomNavigationView != null) {
                    bottomNavigationView.setVisibility(View.VISIBLE);

                }

                View bottomLine = mActivity.findViewById(R.id.bottomLine);

                if (bottomLine != null) {
                    bottomLine.setVisibility(View.VISIBLE);

                }
            }

            mOrientation = ScreenOrientation.Portrait;
            // Locks portrait on exit, the same orientation onPause requests.
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            ConstraintLayout rootLayout = mActivity.findViewById(R.id.ccVideoLayout);
            if (rootLayout != null) {
                ConstraintSet set = new ConstraintSet();
                set.clone(rootLayout);
                set.setDimensionRatio(R.id.llPlayer, "16:9");
                set.applyTo(rootLayout);
            }
        }

    };

    // Ponto de extensão para as subclasses ao fim da reprodução
    protected void CustomFinishEvent() {
    }

    @Override
    public void onPause() {
        super.onPause();
        // With no media or non-audio media, the cast is notified, local playback is paused unless
        // it is casting, and the listener is unsubscribed. Audio media keeps playing and keeps its
        // listener, so notification updates continue.
        if (mCurrentMedia == null || mCurrentMedia.qualifier == null || !mCurrentMedia.qualifier.matches(mActivity.getString(R.string.media_qualifier_audio))) {

            mSambaCast.notifyActivityPause();
            SambaPlayer samba = mActivity.findViewById(R.id.spVideo);
            if (samba != null) {
                if (mIsPlaying && !mSambaCast.isCasting()) {
                    samba.pause();
                }
            }
            SambaEventBus.unsubscribe(playerListener);
        }

        // Leaving always resets portrait and restores the chrome, even if the fragment is paused
        // while in fullscreen.
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        if (!mActivity.isDestroyed() && !mActivity.isFinishing()) {
            View toolbar = mActivity.findViewById(R.id.toolbar);
            if (toolbar != null) {
                toolbar.setVisibility(View.VISIBLE);
            }

            BottomNavigationView bottomNavigationView = mActivity.findViewById(R.id.bvBottomBar);
            if (bottomNavigationView != null) {
                bottomNavigationView.setVisibility(View.VISIBLE);

            }

            View bottomLine = mActivity.findViewById(R.id.bottomLine);

            if (bottomLine != null) {
                bottomLine.setVisibility(View.VISIBLE);

            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the enable in onCreate.
        mOrientationListener.disable();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        RPWebApiCalls apiCall = new RPWebApiCalls(mActivity);
        // Releases the permission whether or not anything was played.
        apiCall.DeleteVideoPermission();

        if (getView() != null) {
            SambaPlayer samba = getView().findViewById(R.id.spVideo);
            if (samba != null) {
                samba.destroy();
                SambaEventBus.unsubscribe(playerListener);
                // Marks the player so the next onResume reattaches the cast.
                mIsPlayerPreparedForNewData = true;
            }
        }

        if (audioControl != null) {
            audioControl.destroy();
        }
        // With no media, onPause takes the non-audio path and onStop no longer pauses the player.
        mCurrentMedia = null;
    }

    /**
     * Read by every audio-qualifier check; the media has to be set before the player starts for
     * the audio path to apply on play.
     */
    protected void setCurrentMedia(SambaMediaModel currentMedia) {
        mCurrentMedia = currentMedia;
    }

    @Override
    public void onStop() {
        super.onStop();

        if (getView() != null) {
            SambaPlayer samba = getView().findViewById(R.id.spVideo);
            if (samba != null) {
                // Pauses only playing non-audio media. Audio media and null media both keep
                // running here, while onPause treats null media as non-audio.
                if (mIsPlaying && ((mCurrentMedia != null) && ((mCurrentMedia.qualifier == null) || (!mCurrentMedia.qualifier.matches(mActivity.getString(R.string.media_qualifier_audio)))))) {
                    samba.pause();
                }
            }
        }
    }

    private void setupAudioControl(SambaMediaModel currentMedia) {
        // The shared instance is reconfigured on each audio play, and its callbacks are routed to
        // this fragment.
        audioControl = AudioControl.getInstance();

        audioControl.setAudioControlListener(this);

        AudioControl.AudioControlConfig config = new AudioControl.AudioControlConfig();
        config.title = currentMedia.title;
        if ((currentMedia.thumbs != null) && (!currentMedia.thumbs.isEmpty())) {
            // Artwork comes from the last thumbnail in the list; with no thumbnails, no artwork is
            // set.
            config.artwork = currentMedia.thumbs.get(currentMedia.thumbs.size() - 1).url;
        }
        config.notificationIcon = "notification_ic";
        audioControl.setNowPlaying(config);

        // Only play, pause, the notification close control and the two skips are enabled; the
        // remaining controls are turned off.
        audioControl.enableControl("PLAY", true, new Bundle());
        audioControl.enableControl("PAUSE", true, new Bundle());
        audioControl.enableControl("STOP", false, new Bundle());
        audioControl.enableControl("NEXT_TRACK", false, new Bundle());
        audioControl.enableControl("PREVIOUS_TRACK", false, new Bundle());
        audioControl.enableControl("SEEK", false, new Bundle());
        audioControl.enableControl("SET_RATING", false, new Bundle());
        audioControl.enableControl("VOLUME", false, new Bundle());
        audioControl.enableControl("REMOTE_VOLUME", false, new Bundle());
        audioControl.enableControl("VOLUME", false, new Bundle());
        audioControl.enableControl("REMOTE_VOLUME", false, new Bundle());

        // WHEN = NEVER: a notificação não é fechada automaticamente
        Bundle closeNotification = new Bundle();
        closeNotification.putString("WHEN", "NEVER");
        audioControl.enableControl("CLOSE_NOTIFICATION", true, closeNotification);

        //Bundle bundle for SKIP_FORWARD/BACKWARDS
        Bundle skip = new Bundle();
        // 30 seconds, the same step that onAudioControlFastForward and onAudioControlRewind use.
        skip.putInt("INTERVAL", 30);
        audioControl.enableControl("SKIP_FORWARD", true, skip);
        audioControl.enableControl("SKIP_BACKWARD", true, skip);
    }

    private void updateAudioControl(int playbackState) {
        // Does nothing before the first audio play has obtained a control.
        if (audioControl != null) {
            AudioControl.AudioControlState state = new AudioControl.AudioControlState();
            state.playbackState = playbackState;
            audioControl.updatePlayback(state);
        }
    }

    @Override
    public void onAudioControlPlay() {
        if (getView() != null) {
            SambaPlayer samba = getView().findViewById(R.id.spVideo);
            if (samba != null) {
                // Notification buttons act on the player in this fragment's view; nothing happens
                // when the view or the player is gone.
                samba.play();
            }
        }
    }

    @Override
    public void onAudioControlStop() {

    }

    @Override
    public void onAudioControlPause() {
        if (getView() != null) {
            SambaPlayer samba = getView().findViewById(R.id.spVideo);
            if (samba != null) {
                samba.pause();
            }
        }
    }

    @Override
    public void onAudioControlSkipToNext() {


    }

    @Override
    public void onAudioControlSkipToPrevious() {

    }

    @Override
    public void onAudioControlFastForward() {
        if (getView() != null) {
            SambaPlayer samba = getView().findViewById(R.id.spVideo);
            if (samba != null) {
                float currPosition = samba.getCurrentTime();
                float vidDuration = samba.getDuration();
                // Skips forward 30 seconds only if at least 10 seconds would remain. At 100 s of a
                // 135 s track, the target 130 is not below 125, so no seek happens; in a 200 s
                // track it seeks to 130.
                float seekPosition = currPosition + 30;
                if (seekPosition < vidDuration - 10)
                    samba.seek(seekPosition);
            }
        }
    }

    @Override
    public void onAudioControlRewind() {
        if (getView() != null) {
            SambaPlayer samba = getView().findViewById(R.id.spVideo);
            if (samba != null) {
                float currPosition = samba.getCurrentTime();
                float seekPosition = currPosition - 30;
                // Clamps at the start: from 12 s, the target of -18 becomes a seek to 0.
                if (seekPosition > 0)
                    samba.seek(seekPosition);
                else
                    samba.seek(0);
            }
        }
    }

    @Override
    public void onAudioControlSeekTo(long position) {

    }

    @Override
    public void onAudioControlSetRating(Object rating) {

    }

    @Override
    public void onAudioControlAdjustVolume(int direction) {

    }

    @Override
    public void onAudioControlSetVolumeTo(int volume) {

    }

    protected enum ScreenOrientation {
        Landscape,
        LandscapeInverted,
        Portrait,
        PortraitInverted
    }
}
