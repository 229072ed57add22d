/*
 * Result of getSearch: categories, subcategories, projects and media, each in its own list.
 */
package com.obbetec.recordplay.Models;

import java.util.List;

public class SearchDTO {
    public List<CategoryDTO> categoryList;
    public List<SambaCategoryModel> subcategoryList;
    public List<ProjectDTO> projectList;
    public List<SambaMediaModel> mediaList;
}
