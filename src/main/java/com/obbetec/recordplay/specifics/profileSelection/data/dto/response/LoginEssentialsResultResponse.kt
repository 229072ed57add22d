/*
 * Inner login-essentials reply: a list of profiles plus an integer result code, both read by Gson.
 */
package com.obbetec.recordplay.specifics.profileSelection.data.dto.response

import com.google.gson.annotations.SerializedName

data class LoginEssentialsResultResponse(
    @SerializedName("Profiles")
    val profiles: List<ProfileResponse>,
    @SerializedName("Result")
    val result: Int
)
