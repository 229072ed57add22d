package com.obbetec.recordplay.specifics.profileSelection.data.mapper

import com.obbetec.recordplay.specifics.profileSelection.data.dto.request.AddUserProfileRequest
import com.obbetec.recordplay.specifics.profileSelection.data.dto.request.DeleteUserProfileRequest
import com.obbetec.recordplay.specifics.profileSelection.data.dto.request.GetUserProfilesRequest
import com.obbetec.recordplay.specifics.profileSelection.data.dto.request.UpdateUserProfileRequest
import com.obbetec.recordplay.specifics.profileSelection.data.local.model.UserCredentials
import com.obbetec.recordplay.specifics.profileSelection.domain.model.UserProfile

/**
 * Maps domain-layer UserProfile objects to data-layer AddUserProfileRequest objects.
 */
fun UserProfile.toAddUserProfileRequest() =
    AddUserProfileRequest(
        isKids = isKids,
        profileName = profileName,
        ageRatingId = 8,
    )

/**
 * Converts a UserProfile domain model into data-layer model to involve edits to desired user profile.
 */
fun UserProfile.toUpdateUserProfileRequest() =
    UpdateUserProfileRequest(
        profileId = profileId ?: "",
        isKids = isKids,
        profileName = profileName,
        ageRatingId = ageRating,
    )

/**
 * Converts a User Profile domain model into data-layer model to involve delete of that user profile.
 */
fun UserProfile.toDeleteUserProfileRequest() =
    DeleteUserProfileRequest(profileId = profileId ?: "")

/**
 * Converts User Credentials stored in local to data-layer model to involve fetch of list of user profiles associated with those credentials.
 */
fun UserCredentials.toGetUserProfileRequest() =
    GetUserProfilesRequest(
        data = this.password ?: "",
        username = this.username ?: "",
        sourceId = this.sourceId,
    )
