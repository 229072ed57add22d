/*
 * One profile entry from the login-essentials list, mapped by Gson from capitalised JSON keys; the
 * creation date stays a raw string and the age rating an integer.
 */
package com.obbetec.recordplay.specifics.profileSelection.data.dto.response

import com.google.gson.annotations.SerializedName

data class ProfileResponse(
    @SerializedName("CreatedDate")
    val createdDate: String,
    @SerializedName("Id")
    val id: String,
    @SerializedName("IsKids")
    val isKids: Boolean,
    @SerializedName("ProfileImage")
    val profileImage: String,
    @SerializedName("ProfileName")
    val profileName: String,
    @SerializedName("AgeRatingId")
    val ageRatingId: Int
)
