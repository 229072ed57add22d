/*
 * Callback that hands over a ContextDTO plus a profile's id, name and index, all as strings.
 */
package com.obbetec.recordplay.Interfaces;

import com.obbetec.recordplay.Models.ContextDTO;

public interface OnInitializationResult {
    void OnFinishInitialization(ContextDTO context, String profileId, String profileName, String profileIndex);
}
