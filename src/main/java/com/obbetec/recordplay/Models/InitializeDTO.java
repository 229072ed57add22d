/*
 * Result of initialize, fetched without a token: a list of categories and a list of projects.
 */
package com.obbetec.recordplay.Models;

import java.util.List;

public final class InitializeDTO {
    public List<CategoryDTO> categories;
    public List<ProjectDTO> projects;
}
