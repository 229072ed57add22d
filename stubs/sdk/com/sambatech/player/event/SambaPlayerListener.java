// Stand-in for the video player SDK (com.sambatech.player): listener of player events; only the
// callbacks this app overrides.
package com.sambatech.player.event;

/** Subscribe with {@link SambaEventBus#subscribe}. Every callback does nothing unless overridden. */
public abstract class SambaPlayerListener {

    public void onLoad(SambaEvent event) {
    }

    public void onPlay(SambaEvent event) {
    }

    public void onPause(SambaEvent event) {
    }

    public void onStop(SambaEvent event) {
    }

    public void onFinish(SambaEvent event) {
    }

    public void onError(SambaEvent event) {
    }

    public void onFullscreen(SambaEvent event) {
    }

    public void onFullscreenExit(SambaEvent event) {
    }
}
