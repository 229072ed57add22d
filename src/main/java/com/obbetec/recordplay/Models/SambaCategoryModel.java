/*
 * Category entry from getLocalePrograms and getSuggestions, also nested in CategoryDTO. It holds
 * both name and categoryName, and both mobileThumb and mobileBackgroundThumb.
 */
package com.obbetec.recordplay.Models;

public final class SambaCategoryModel {
	public int categoryId;
	public String name;

	public String mobileBackgroundThumb;
	public boolean showInCarousel;
	public String mobileThumb;

	public int projectId;
	public String projectName;
	public String categoryName;
	public String description;
	public boolean active;
	public boolean isFavorite;
}
