/*
 * Gson model for the outer add-or-update profile reply, which only wraps the nested result object.
 */
package com.obbetec.recordplay.specifics.profileSelection.data.dto.response

import com.google.gson.annotations.SerializedName

data class AddOrUpdateUserProfileResponse(
    @SerializedName("AddOrUpdateProfileResult")
    val addOrUpdateProfileResult: AddOrUpdateUserProfileResultResponse
)
