// Stand-in for the Facebook SDK (com.facebook): link sharing not rebuilt, nothing is sent
// anywhere; only the members this app calls, plus plain test hooks.
package com.facebook.share;

/** Holder of the share result type. */
public interface Sharer {

    /** Result of a completed share. */
    class Result {
    }
}
