/*
 * Category grouping SambaCategoryModel entries, listed in InitializeDTO and SearchDTO.
 */
package com.obbetec.recordplay.Models;

import java.util.List;

public final class CategoryDTO {
    public String _id;
    public String mobileThumb;
    public String name;
    public List<SambaCategoryModel> sambaCategories;
}
