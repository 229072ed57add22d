/*
 * Holder with public fields only; ints default to 0, the flag to false.
 */
package com.obbetec.recordplay.Models.Params;

public class FavoriteParam {

    public String profileId;
    public int projectId;
    public int categoryId;
    public boolean checkedFavorite;

}
