// Stand-in for the video player SDK (com.sambatech.player): a player event as published on
// SambaEventBus; only what this app and its tests need.
package com.sambatech.player.event;

/** One player event: its type and the object it concerns (the SambaPlayer that posted it). */
public class SambaEvent {

    public enum Type { LOAD, PLAY, PAUSE, STOP, FINISH, ERROR, FULLSCREEN, FULLSCREEN_EXIT }

    private final Type type;
    private final Object data;

    public SambaEvent(Type type, Object data) {
        this.type = type;
        this.data = data;
    }

    public Type getType() {
        return type;
    }

    public Object getData() {
        return data;
    }

    @Override
    public String toString() {
        return "SambaEvent{" + type + "}";
    }
}
