/*
 * Holds a user's listed media, favorites and video playlists in one response.
 */
package com.obbetec.recordplay.Models;

import java.util.List;

public final class MyTVDTO {
    public List<SambaMediaModel> userListMedias;
    public List<FavoriteDTO> userFavorites;
    public List<UserVideoPlaylistDTO> userPlaylists;
}
