/*
 * Playlist entry from getLives and HomeItemDTO.liveList, holding its nested medias along with
 * timing and access fields.
 */
package com.obbetec.recordplay.Models;

import java.util.List;

public final class SambaPlaylistModel {
    public String id;
    public String name;
    public boolean showInCarousel;

    public String type;
    public int projectId;
    public boolean free;
    public boolean hasAccess;

    public String playerHash;
    public String idLiveStreaming;

    public long endTime;
    public long initialTime;
    public int duration;

    public List<SambaPlaylistMediaModel> medias;

    public String projectName;
    public String channelImageUrl;

    /**
     * Declaring the second constructor removes Java's implicit one, so this empty constructor
     * keeps no-argument creation possible.
     */
    public SambaPlaylistModel() { }

    /**
     * Sets only the two given fields; every other field keeps its default of null, 0 or false.
     */
    public SambaPlaylistModel(String projectName, String channelImageUrl) {
        this.projectName = projectName;
        this.channelImageUrl = channelImageUrl;
    }
}
