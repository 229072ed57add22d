/*
 * Turns media session events into calls on one AudioControlListener. AudioControl's init installs
 * the outer callback on its MediaSessionCompat, builds a VolumeListener for remote playback and
 * registers a PhoneListener with the TelephonyManager, handing each the listener it holds at that
 * moment, so later listener changes do not reach these objects. Every forward is skipped when that
 * listener is null. Seek positions arrive in milliseconds and leave in whole seconds, and rating
 * values are unpacked by the rating type the AudioControl singleton currently holds.
 */
package com.obbetec.recordplay.Services;

import android.content.Context;
import android.support.v4.media.RatingCompat;
import android.support.v4.media.VolumeProviderCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

/**
 * Forwards the media session callbacks to the AudioControlListener
 */
class AudioControlCallbackManager extends MediaSessionCompat.Callback {


    @SuppressWarnings("UnusedDeclaration")
    private final Context context;
    /**
     * May be null; every callback below checks it before forwarding.
     */
    private final AudioControlListener audioControlListener;

    AudioControlCallbackManager(Context context, AudioControlListener audioControlListener) {
        this.context = context;
        this.audioControlListener = audioControlListener;
    }

    @Override
    public void onPlay() {
        if (audioControlListener != null)
            audioControlListener.onAudioControlPlay();
    }

    @Override
    public void onPause() {
        if (audioControlListener != null)
            audioControlListener.onAudioControlPause();
    }

    @Override
    public void onStop() {
        if (audioControlListener != null)
            audioControlListener.onAudioControlStop();
    }

    @Override
    public void onSkipToNext() {
        if (audioControlListener != null)
            audioControlListener.onAudioControlSkipToNext();
    }

    @Override
    public void onSkipToPrevious() {
        if (audioControlListener != null)
            audioControlListener.onAudioControlSkipToPrevious();
    }

    @Override
    public void onSeekTo(long pos) {
        // Converts milliseconds to seconds and truncates toward zero: 12345 ms becomes 12.345,
        // then 12.
        if (audioControlListener != null)
            audioControlListener.onAudioControlSeekTo((long) (pos / 1000.0));
    }

    @Override
    public void onFastForward() {
        if (audioControlListener != null)
            audioControlListener.onAudioControlFastForward();
    }

    @Override
    public void onRewind() {
        if (audioControlListener != null)
            audioControlListener.onAudioControlRewind();
    }

    @Override
    public void onSetRating(RatingCompat rating) {

        if (AudioControl.getInstance() == null)
            return;

        // Read from the singleton at call time, so it reflects the last rating type set through
        // updatePlayback.
        int ratingType = AudioControl.getInstance().ratingType;
        // Percentage and star types yield a Float, heart and thumb types a Boolean, matching the
        // casts setNowPlaying applies to config.rating; any type not matched earlier falls through
        // to getStarRating.
        Object ratingValue = ratingType == RatingCompat.RATING_PERCENTAGE ? rating.getPercentRating() :
                ratingType == RatingCompat.RATING_HEART ? rating.hasHeart() :
                        ratingType == RatingCompat.RATING_THUMB_UP_DOWN ? rating.isThumbUp() : rating.getStarRating();

        if (audioControlListener != null)
            audioControlListener.onAudioControlSetRating(ratingValue);
    }

    // --------------------------------
    // Volume Listener
    // --------------------------------
    protected static class VolumeListener extends VolumeProviderCompat {

        private final Context context;
        private final AudioControlListener audioControlListener;

        public VolumeListener(Context _context, boolean changeable, int maxVolume, int currentVolume, AudioControlListener audioControlListener) {
            // A changeable provider lets controllers set the volume up to maxVolume; otherwise the
            // volume is fixed.
            super(changeable ? VolumeProviderCompat.VOLUME_CONTROL_ABSOLUTE : VolumeProviderCompat.VOLUME_CONTROL_FIXED, maxVolume, currentVolume);
            context = _context;
            this.audioControlListener = audioControlListener;
        }

        public boolean isChangeable() {
            return getVolumeControl() != VolumeProviderCompat.VOLUME_CONTROL_FIXED;
        }

        @Override
        public void onSetVolumeTo(int volume) {
            // Stores the new level on the provider first so the session reports it, then tells the
            // listener.
            setCurrentVolume(volume);
            if (audioControlListener != null)
                audioControlListener.onAudioControlSetVolumeTo(volume);
        }


        @Override
        public void onAdjustVolume(int direction) {

            // Steps by a tenth of the maximum and clamps to 0..max: with max 100 and current 95, a
            // raise gives 105, stored as 100; with max 9 the step is 0 and the volume never moves.
            int volume = getMaxVolume();
            int jump = (volume / 10) * direction;
            volume = getCurrentVolume() + jump;
            volume = Math.min(volume, getMaxVolume());
            volume = Math.max(volume, 0);

            setCurrentVolume(volume);

            if (audioControlListener != null)
                audioControlListener.onAudioControlAdjustVolume(volume);
        }

        /**
         * Always writes current to this provider, then returns this one when changeability and max
         * are unchanged, or else a new provider with the merged values; null arguments keep this
         * provider's values. When this instance is returned, the listener argument is not used and
         * the one from construction stays.
         */
        public VolumeListener create(Boolean changeable, Integer max, Integer current, AudioControlListener audioControlListener) {

            if (current == null)
                current = getCurrentVolume();
            else
                setCurrentVolume(current);
            changeable = changeable == null ? isChangeable() : changeable;
            max = max == null ? getMaxVolume() : max;

            return changeable == isChangeable() && max == getMaxVolume()
                    ? this : new VolumeListener(context, changeable, max, current, audioControlListener);
        }

    }

    // --------------------------------
    // Telephone Listener
    // --------------------------------
    protected static class PhoneListener extends PhoneStateListener {

        /**
         * Set only when a pause was forwarded for a call, so an idle state reported with no
         * earlier call does not start playback.
         */
        private boolean onGoingCall;
        private AudioControlListener audioControlListener;

        public PhoneListener(AudioControlListener audioControlListener) {
            super();
            this.audioControlListener = audioControlListener;
        }

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    if (audioControlListener != null && onGoingCall) {
                        onGoingCall = false;
                        audioControlListener.onAudioControlPlay();
                    }
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                // Ringing followed by answering reports both states, so pause is forwarded twice
                // for one call.
                case TelephonyManager.CALL_STATE_RINGING:
                    if (audioControlListener != null) {
                        onGoingCall = true;
                        audioControlListener.onAudioControlPause();
                    }
                    break;
                default:
                    break;
            }
        }

    }
}
