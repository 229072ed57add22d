/*
 * Outer delete-profile reply; Gson reads the "DeleteProfileResult" key into the nested result
 * object.
 */
package com.obbetec.recordplay.specifics.profileSelection.data.dto.response

import com.google.gson.annotations.SerializedName

data class DeleteUserProfileResponse(
    @SerializedName("DeleteProfileResult")
    val deleteProfileResult: DeleteProfileResultResponse
)
