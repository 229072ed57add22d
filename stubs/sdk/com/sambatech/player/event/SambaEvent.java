// Stand-in for the video player SDK (com.sambatech.player): a player event as published on
// SambaEventBus; only what this app and its tests need.
package com.sambatech.player.event;

/** One player event: its type. */
public class SambaEvent {

    public enum Type { LOAD, PLAY, PAUSE, STOP, FINISH, FULLSCREEN, FULLSCREEN_EXIT }

    private final Type type;

    public SambaEvent(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }
}
