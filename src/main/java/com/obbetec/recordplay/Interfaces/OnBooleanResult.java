package com.obbetec.recordplay.Interfaces;

/**
 * <p>An interface for single boolean result events</p>
 */
public interface OnBooleanResult {
    /**
     * Boxed Boolean, so a null can be passed as well as true or false.
     */
    void OnResponse(Boolean response);
}
