/*
 * A favorite referenced only by ids, as listed by getFavorites.
 */
package com.obbetec.recordplay.Models;

public final class FavoriteDTO {
    public int categoryId;
    public int projectId;
}
