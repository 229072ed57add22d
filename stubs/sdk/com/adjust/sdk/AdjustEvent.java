// Stand-in for the Adjust attribution SDK (com.adjust.sdk): nothing is sent anywhere; only the
// members the app calls.
package com.adjust.sdk;

/** An event to track; the stand-in keeps nothing of it. */
public class AdjustEvent {

    /**
     * The token is ignored here, and so is every partner parameter added later; the real event
     * keeps both.
     */
    public AdjustEvent(String eventToken) {
    }

    public void addPartnerParameter(String key, String value) {
    }
}
