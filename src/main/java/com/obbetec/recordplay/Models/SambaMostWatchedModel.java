/*
 * Entry from getMostWatched. It uses publish_date, views and a single best_thumbnail where
 * SambaMediaModel has publishDate, numberOfViews and a thumbs list.
 */
package com.obbetec.recordplay.Models;

public class SambaMostWatchedModel {
    public String id;

    public int projectId;
    public boolean hasAccess;

    public String publish_date;
    public Integer views;

    public String projectName;
    public Integer categoryId;
    public String title;
    public String categoryTitle;
    public String playplusCategoryName;
    public SambaThumbModel best_thumbnail;
    public String playerHash;
}
