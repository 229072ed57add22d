// Stand-in for the Adjust attribution SDK (com.adjust.sdk): nothing is sent anywhere; only the
// members the app calls, plus plain test hooks.
package com.adjust.sdk;

import java.util.ArrayList;
import java.util.List;

/** Keeps the config and every tracked event in memory; sends nothing. */
public final class Adjust {

    private static AdjustConfig config;
    private static boolean resumed;
    private static final List<AdjustEvent> trackedEvents = new ArrayList<>();

    private Adjust() {
    }

    public static synchronized void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }

    public static synchronized void onResume() {
        resumed = true;
    }

    public static synchronized void onPause() {
        resumed = false;
    }

    public static synchronized void trackEvent(AdjustEvent event) {
        if (event != null) trackedEvents.add(event);
    }

    /** Test hook: the config given to onCreate, or null. */
    public static synchronized AdjustConfig getConfig() {
        return config;
    }

    /** Test hook: true between onResume and onPause. */
    public static synchronized boolean isResumed() {
        return resumed;
    }

    /** Test hook: copy of the events tracked so far, oldest first. */
    public static synchronized List<AdjustEvent> getTrackedEvents() {
        return new ArrayList<>(trackedEvents);
    }

    /** Test hook: forgets config, resumed state and tracked events. */
    public static synchronized void reset() {
        config = null;
        resumed = false;
        trackedEvents.clear();
    }
}
