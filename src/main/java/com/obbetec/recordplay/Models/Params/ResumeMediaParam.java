/*
 * Holder with public fields and only the default constructor; categoryId, resumeOn, duration and
 * projectId read 0, and the other fields null, until they are assigned.
 */
package com.obbetec.recordplay.Models.Params;

import java.util.List;

public class ResumeMediaParam {

    public int categoryId;
    public String profileId;
    public String categoryName;
    public String mediaId;
    public String title;
    public String playplusCategoryName;
    public int resumeOn;
    public List<String> tags;
    public String projectName;
    public String publishDate;
    public String imageUrl;
    public int duration;
    public int projectId;

}
