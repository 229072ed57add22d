/*
 * Mutable in-memory app state: the context object, category and project lists, the chosen profile,
 * and the active project and media ids, all read and written as public fields.
 */
package com.obbetec.recordplay.Utils;

import com.obbetec.recordplay.Models.CategoryDTO;
import com.obbetec.recordplay.Models.ContextDTO;
import com.obbetec.recordplay.Models.ProjectDTO;

import java.util.List;

public final class RPAppSession {
    public ContextDTO context;
    public List<CategoryDTO> categoryList;
    public List<ProjectDTO> projectList;

    public String profileId;
    public String profileName;
    public Integer profileIndex;
    public int activeProjectId;
    public String activeMediaId;

    /**
     * Starts with an empty ContextDTO and no profile; both lists are stored by reference, not
     * copied.
     */
    public RPAppSession(List<ProjectDTO> projectList, List<CategoryDTO> categoryList){
        this.context = new ContextDTO();
        this.projectList = projectList;
        this.categoryList = categoryList;
    }

    public RPAppSession(ContextDTO context, String profileId, List<ProjectDTO> projectList, List<CategoryDTO> categoryList){
        this.context = context;
        this.projectList = projectList;
        this.categoryList = categoryList;

        this.profileId = profileId;
    }
}
