/*
 * Outer login-essentials reply; Gson reads the "LoginEssentialsResult" key into the nested profile
 * list and result code.
 */
package com.obbetec.recordplay.specifics.profileSelection.data.dto.response

import com.google.gson.annotations.SerializedName

data class UserProfilesResponse(
    @SerializedName("LoginEssentialsResult")
    val loginEssentialsResult: LoginEssentialsResultResponse
)
