/*
 * A titled row whose itemType is a bare int beside six typed lists. Any list left unset stays
 * null, so readers must check before iterating.
 */
package com.obbetec.recordplay.Models;

import java.util.List;

public final class HomeItemDTO extends ResponseDTO {
	public int itemType;
	public String title;
	public List<SambaPlaylistModel> liveList;
	public List<SambaCategoryModel> programList;
	public List<SambaMostWatchedModel> mostWatchedList;
	public List<SambaMediaModel> mediasList;
	public List<ProjectDTO> projectList;
	public List<ResumeMediaDTO> resumeList;
}
