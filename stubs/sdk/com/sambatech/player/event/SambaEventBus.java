// Stand-in for the video player SDK (com.sambatech.player): the event bus between player and
// listeners; only the members this app calls, plus post/clear for the stand-in player and tests.
package com.sambatech.player.event;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Process-wide list of listeners. Events are delivered synchronously on the caller's thread, in
 * subscription order; a listener subscribed twice is held once.
 */
public final class SambaEventBus {

    private static final Set<SambaPlayerListener> listeners = new LinkedHashSet<>();

    private SambaEventBus() {
    }

    public static synchronized void subscribe(SambaPlayerListener listener) {
        if (listener != null) listeners.add(listener);
    }

    public static synchronized void unsubscribe(SambaPlayerListener listener) {
        listeners.remove(listener);
    }

    /** Delivers the event to every listener subscribed at the moment of the call. */
    public static void post(SambaEvent event) {
        List<SambaPlayerListener> targets;
        synchronized (SambaEventBus.class) {
            targets = new ArrayList<>(listeners);
        }
        for (SambaPlayerListener l : targets) {
            switch (event.getType()) {
                case LOAD: l.onLoad(event); break;
                case PLAY: l.onPlay(event); break;
                case PAUSE: l.onPause(event); break;
                case STOP: l.onStop(event); break;
                case FINISH: l.onFinish(event); break;
                case FULLSCREEN: l.onFullscreen(event); break;
                case FULLSCREEN_EXIT: l.onFullscreenExit(event); break;
            }
        }
    }

    /** Drops every listener (for tests, between cases). */
    public static synchronized void clear() {
        listeners.clear();
    }
}
