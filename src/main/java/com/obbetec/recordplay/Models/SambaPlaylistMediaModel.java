/*
 * Media nested in a SambaPlaylistModel. endTime and initialTime are longs and duration is an int,
 * with no unit stated.
 */
package com.obbetec.recordplay.Models;

import java.util.List;

public final class SambaPlaylistMediaModel {
    public String id;
    public String title;
    public int duration;

    public long endTime;
    public long initialTime;

    public String description;
    public String qualifier;
    public String shortDescription;

    public String playerHash;
    public List<SambaThumbModel> thumbs;
}
