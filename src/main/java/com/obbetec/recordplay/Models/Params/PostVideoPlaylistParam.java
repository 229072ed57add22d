/*
 * Public-field holder of a name, media id, profile id and project id.
 */
package com.obbetec.recordplay.Models.Params;

public class PostVideoPlaylistParam {

    public String name;
    public String mediaId;
    public String profileId;
    public int projectId;
}
