/*
 * Entry from getResumeMedias and HomeItemDTO.resumeList. resumeOn and duration are ints with no
 * unit stated, and publishDate stays raw text.
 */
package com.obbetec.recordplay.Models;

public class ResumeMediaDTO {
    public String mediaId;
    public String title;
    public int projectId;
    public String projectName;
    public int categoryId;
    public String categoryName;
    public String imageUrl;
    public int resumeOn;
    public int duration;
    public String publishDate;
    public boolean hasAccess;
}
