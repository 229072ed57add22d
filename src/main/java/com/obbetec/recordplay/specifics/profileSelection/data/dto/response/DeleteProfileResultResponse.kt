/*
 * Inner delete-profile reply, which carries only an integer result code.
 */
package com.obbetec.recordplay.specifics.profileSelection.data.dto.response

import com.google.gson.annotations.SerializedName

data class DeleteProfileResultResponse(
    @SerializedName("Result")
    val result: Int
)
