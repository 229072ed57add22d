// Stand-in for the video player SDK (com.sambatech.player): the player view. The renderer and
// cast device are not rebuilt here; only the members this app calls, plus plain test hooks. It
// keeps media, play state, position and duration, and posts events on SambaEventBus.
package com.sambatech.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.sambatech.player.cast.SambaCast;
import com.sambatech.player.event.SambaEvent;
import com.sambatech.player.event.SambaEventBus;
import com.sambatech.player.model.SambaMedia;

/**
 * A plain dark FrameLayout that can sit in a layout where the video plays. Events are posted synchronously:
 * setMedia -> LOAD; play -> PLAY (when media is set and not already playing); pause -> PAUSE
 * (when playing); destroy -> STOP (when media is set); setFullscreen ->
 * FULLSCREEN / FULLSCREEN_EXIT (when the state changes); reachEnd -> FINISH.
 * Times are in seconds.
 */
public class SambaPlayer extends FrameLayout {

    private SambaMedia media;
    private boolean playing;
    private boolean fullscreen;
    private float currentTime;
    private float duration;

    public SambaPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    /** Loads a media: position 0, not playing, duration 0 (unknown); posts LOAD. */
    public void setMedia(SambaMedia media) {
        this.media = media;
        playing = false;
        currentTime = 0;
        duration = 0;
        publish(SambaEvent.Type.LOAD);
    }

    public SambaMedia getMedia() {
        return media;
    }

    public void play() {
        if (media == null || playing) return;
        playing = true;
        publish(SambaEvent.Type.PLAY);
    }

    public void pause() {
        if (!playing) return;
        playing = false;
        publish(SambaEvent.Type.PAUSE);
    }

    /** Stops (posting STOP when a media was loaded) and drops the media. */
    public void destroy() {
        boolean hadMedia = media != null;
        playing = false;
        currentTime = 0;
        duration = 0;
        if (hadMedia) publish(SambaEvent.Type.STOP);
        media = null;
    }

    public boolean isPlaying() {
        return playing;
    }

    /** Moves the position to the given second, kept within 0 and the duration (when known). */
    public void seek(float seconds) {
        float target = Math.max(0f, seconds);
        if (duration > 0) target = Math.min(target, duration);
        currentTime = target;
    }

    public float getCurrentTime() {
        return currentTime;
    }

    public float getDuration() {
        return duration;
    }

    /** Test hook: sets the length of the loaded media in seconds. */
    public void setDuration(float seconds) {
        duration = Math.max(0f, seconds);
        if (duration > 0 && currentTime > duration) currentTime = duration;
    }

    /** Test hook: the media reaches its end; position goes to the duration and FINISH is posted. */
    public void reachEnd() {
        if (media == null) return;
        playing = false;
        currentTime = duration;
        publish(SambaEvent.Type.FINISH);
    }

    public void setFullscreen(boolean active) {
        if (fullscreen == active) return;
        fullscreen = active;
        publish(active ? SambaEvent.Type.FULLSCREEN : SambaEvent.Type.FULLSCREEN_EXIT);
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    /** No automatic full screen here: there is no device rotation to follow. */
    public void setAutoFullscreenMode(boolean enabled) {
    }

    /** Cast is not rebuilt: the player keeps playing here. */
    public void setSambaCast(SambaCast sambaCast) {
    }

    private void publish(SambaEvent.Type type) {
        SambaEventBus.post(new SambaEvent(type));
    }
}
