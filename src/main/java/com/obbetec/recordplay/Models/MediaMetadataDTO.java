/*
 * Per-media state from getMediaMetadata: an int resumeOn and a like flag.
 */
package com.obbetec.recordplay.Models;

public final class MediaMetadataDTO {
    public int resumeOn;
    public boolean likeMedia;
}
