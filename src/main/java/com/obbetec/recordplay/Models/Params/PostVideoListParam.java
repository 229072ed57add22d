/*
 * Holder with public fields and only the implicit no-argument constructor: unset ints stay 0 and
 * unset strings and lists stay null, so a caller fills in each field it needs before the object is
 * used.
 */
package com.obbetec.recordplay.Models.Params;

import com.obbetec.recordplay.Models.SambaFileModel;
import com.obbetec.recordplay.Models.SambaThumbModel;

import java.util.List;

public class PostVideoListParam {

    public int categoryId;
    public String profileId;
    public String categoryName;
    public List<String> tags;
    public String projectName;
    public int projectId;
    public String mediaId;
    public String playerHash;
    public int resumeOn;
    public List<SambaFileModel> files;
    public List<SambaThumbModel> thumbs;
    public String playplusCategoryName;
    public String title;
    public String publishDate;
    public String qualifier;


}
