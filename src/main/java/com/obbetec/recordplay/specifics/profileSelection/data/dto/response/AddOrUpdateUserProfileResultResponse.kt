/*
 * Inner add-or-update reply mapped by Gson: the profile id as a string, an integer result code and
 * an integer user id.
 */
package com.obbetec.recordplay.specifics.profileSelection.data.dto.response

import com.google.gson.annotations.SerializedName

data class AddOrUpdateUserProfileResultResponse(
    @SerializedName("ProfileId")
    val profileId: String,
    @SerializedName("Result")
    val result: Int,
    @SerializedName("UserId")
    val userId: Int
)
