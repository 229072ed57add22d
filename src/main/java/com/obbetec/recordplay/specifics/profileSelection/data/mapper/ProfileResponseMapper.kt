package com.obbetec.recordplay.specifics.profileSelection.data.mapper

import com.fennobex.ottvs.models.Profile
import com.obbetec.recordplay.specifics.profileSelection.data.dto.response.ProfileResponse
import com.obbetec.recordplay.specifics.profileSelection.domain.model.UserProfile

/**
 * Maps data-layer ProfileResponse objects to domain-layer UserProfile objects.
 */
fun ProfileResponse.toDomain() =
    UserProfile(
        profileId = this.id,
        profileName = this.profileName,
        profileAvatar = null,
        isKids = this.isKids,
        ageRating = this.ageRatingId,
    )

/**
 * Maps data-layer ProfileResponse objects to OTTVS Profile objects.
 */
fun ProfileResponse.toOttvsProfile() =
    Profile(
        this.id,
        this.profileName,
        null,
        null,
        this.isKids,
        this.ageRatingId,
    )
