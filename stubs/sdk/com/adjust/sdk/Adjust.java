// Stand-in for the Adjust attribution SDK (com.adjust.sdk): nothing is sent anywhere; only the
// members the app calls.
package com.adjust.sdk;

public final class Adjust {

    private Adjust() {
    }

    /** Sends nothing. */
    public static void trackEvent(AdjustEvent event) {
    }
}
