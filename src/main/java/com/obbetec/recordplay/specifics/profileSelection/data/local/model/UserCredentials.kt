package com.obbetec.recordplay.specifics.profileSelection.data.local.model

/**
 * Holds the user credentials and additional metadata.
 */
data class UserCredentials(
    val username: String?,
    val password: String?,
    val sourceId: String?,
)
