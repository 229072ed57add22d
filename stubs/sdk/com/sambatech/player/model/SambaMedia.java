// Stand-in for the video player SDK (com.sambatech.player): the playable media model. The
// renderer is not rebuilt here; only the fields this app reads or writes, plus the request's
// media id the stand-in API copies in.
package com.sambatech.player.model;

/** A media answered by {@link com.sambatech.player.SambaApi#requestMedia}. */
public class SambaMedia {

    public String id;
    public String title = "";
    /** True when the media has only an audio track (set by the stand-in API, see SambaApi). */
    public boolean isAudioOnly;
    /** Artwork shown while an audio-only media plays. */
    public String thumbAudioURL;

    public SambaMedia(SambaMediaRequest request) {
        id = request.mediaId;
    }
}
