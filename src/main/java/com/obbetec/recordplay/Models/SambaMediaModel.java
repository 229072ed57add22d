/*
 * Media item from getMedias, getMedia and the user list endpoints. It carries tags, thumbs and
 * files lists plus per-user fields such as resumeOn and likeMedia.
 */
package com.obbetec.recordplay.Models;

import java.util.List;

public final class SambaMediaModel {
	public String id;
	public String title;

	public int categoryId;
	public int projectId;
	public boolean hasAccess;

	public String publishDate;

	/**
	 * numberOfViews is boxed, so it can be null, while the int fields default to 0.
	 */
	public Integer numberOfViews;
	public String description;
	public String projectName;
	public String categoryName;
	public String qualifier;
	public int resumeOn;
	public String playplusCategoryName;
	public String shortDescription;

	public String playerHash;
	public List<String> tags;
	public List<SambaThumbModel> thumbs;
	public List<SambaFileModel> files;

	public boolean likeMedia;
}
