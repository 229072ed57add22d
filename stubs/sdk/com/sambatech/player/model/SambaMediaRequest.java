// Stand-in for the video player SDK (com.sambatech.player): media request model; only the members
// this app calls.
package com.sambatech.player.model;

/** What to ask the player API for: a project (player) hash and a media id, optionally live. */
public class SambaMediaRequest {

    public final String projectHash;
    public final String mediaId;

    public SambaMediaRequest(String projectHash, String mediaId) {
        this.projectHash = projectHash;
        this.mediaId = mediaId;
    }

    /** The live flag is not kept: nothing here reads it. */
    public SambaMediaRequest(String projectHash, String mediaId, boolean isLive) {
        this(projectHash, mediaId);
    }
}
