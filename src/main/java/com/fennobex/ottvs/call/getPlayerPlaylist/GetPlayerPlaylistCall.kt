/*
 * Builds a GetPlayerPlaylist request from the current media id and the user id. It maps the reply
 * into the current item plus lists of next and previous items.
 */
package com.fennobex.ottvs.call.getPlayerPlaylist

import com.fennobex.ottvs.call.Call
import com.fennobex.ottvs.models.PlayerPlaylistItem
import com.google.gson.annotations.SerializedName

class GetPlayerPlaylistCall(
        currentMediaId: Int,
        userId: Int
) : Call<GetPlayerPlaylistCall.ListBannerResponse>(GetPlayerPlaylistCall.ListBannerResponse::class.java) {
    init {
        parameters["MediaId"] = currentMediaId
        parameters["UserId"] = userId
    }

    override fun endpoint(): String {
        return "/GetPlayerPlaylist"
    }

    /**
     * This field and result are declared non-null, but Gson fills them by reflection, so a missing
     * key can still leave them null at runtime.
     */
    class ListBannerResponse(
        @SerializedName("GetPlayerPlaylistResult")
        var getPlayerPlaylistResult: GetPlayerPlaylistResult
    )

    class GetPlayerPlaylistResult(
        @SerializedName("Result")
        var result: Int,
        @SerializedName("Current")
        var current: PlayerPlaylistItem?,
        @SerializedName("Next")
        var next: List<PlayerPlaylistItem>?,
        @SerializedName("Previous")
        var previous: List<PlayerPlaylistItem>?
    )
}
