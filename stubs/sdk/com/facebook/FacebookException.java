// Stand-in for the Facebook SDK (com.facebook): sign-in service not rebuilt, nothing is sent
// anywhere; only the members this app (and its RPSecurity) calls, plus plain test hooks.
package com.facebook;

/** Error reported through FacebookCallback.onError. */
public class FacebookException extends RuntimeException {

    /**
     * Only the no-argument constructor exists here, so no message can be given; the real class
     * also takes one.
     */
    private static final long serialVersionUID = 1L;
}
