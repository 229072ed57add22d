/*
 * Holds a playlist id together with either a name or a project and media id, chosen by which
 * constructor is called.
 */
package com.obbetec.recordplay.Models.Params;

public class PutVideoPlaylistParam {

    public String playlistId;
    public String name;
    public String mediaId;
    /**
     * Boxed so it stays null under the name-only constructor instead of reading 0.
     */
    public Integer projectId;

    public PutVideoPlaylistParam(String playlistId,String name){
        this.playlistId = playlistId;
        this.name=name;
    }

    public PutVideoPlaylistParam(String playlistId,int projectId,String mediaId){
        this.playlistId = playlistId;
        this.projectId = projectId;
        this.mediaId = mediaId;
    }
}
