/*
 * One video referenced by mediaId and projectId inside UserVideoPlaylistDTO.
 */
package com.obbetec.recordplay.Models;

public class UserPlaylistItemDTO {
	public String mediaId;
	public int projectId;
}
