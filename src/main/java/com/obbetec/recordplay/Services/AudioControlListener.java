package com.obbetec.recordplay.Services;

/**
 * The AudioControlListener interface defines all
 * the operations that need to be implemented in order
 * to build a valid player integrated with the AudioControl
 */
public interface AudioControlListener {

    /**
     * Called from media session callbacks, the notification and phone call state changes.
     */
    void onAudioControlPlay();
    void onAudioControlStop();
    void onAudioControlPause();
    void onAudioControlSkipToNext();
    void onAudioControlSkipToPrevious();
    void onAudioControlFastForward();
    void onAudioControlRewind();
    /**
     * Whole seconds, truncated from the session's milliseconds.
     */
    void onAudioControlSeekTo(long seconds);
    /**
     * Float or Boolean depending on the rating type in use.
     */
    void onAudioControlSetRating(Object rating);

    void onAudioControlSetVolumeTo(int value);
    /**
     * The resulting clamped volume, not the direction.
     */
    void onAudioControlAdjustVolume(int value);

}
