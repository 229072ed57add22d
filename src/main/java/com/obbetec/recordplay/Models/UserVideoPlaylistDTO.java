/*
 * Named playlist from getUserVideoPlaylists. Its videos list holds id pairs, not full media.
 */
package com.obbetec.recordplay.Models;

import java.util.List;

public class UserVideoPlaylistDTO {
	public String id;
	public String name;
	public List<UserPlaylistItemDTO> videos;
}
