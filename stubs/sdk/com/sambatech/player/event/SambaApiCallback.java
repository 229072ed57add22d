// Stand-in for the video player SDK (com.sambatech.player): callback of SambaApi.requestMedia;
// only the members this app calls.
package com.sambatech.player.event;

import com.sambatech.player.model.SambaMedia;
import com.sambatech.player.model.SambaMediaRequest;

/** Receives the answer of a media request. Both methods do nothing unless overridden. */
public abstract class SambaApiCallback {

    public void onMediaResponse(SambaMedia media) {
    }

    public void onMediaResponseError(Exception e, SambaMediaRequest request) {
    }
}
