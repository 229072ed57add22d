/*
 * Holds four public values; the only constructor sets all of them together, so Java code has no
 * no-argument way to create one.
 */
package com.obbetec.recordplay.Models.Params;

public class PostLikeParam {

    public String profileId;
    public int projectId;
    public String mediaId;
    public boolean checkedLike;

    public PostLikeParam(String _profileId ,int _projectId, String _mediaId ,boolean _checkedLike){
        this.profileId = _profileId;
        this.projectId = _projectId;
        this.mediaId = _mediaId;
        this.checkedLike = _checkedLike;
    }

}
