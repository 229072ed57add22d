package com.obbetec.recordplay.specifics.profileSelection.data.remote

import com.obbetec.recordplay.specifics.profileSelection.data.api.ProfileSelectionService
import com.obbetec.recordplay.specifics.profileSelection.data.dto.request.AddUserProfileRequest
import com.obbetec.recordplay.specifics.profileSelection.data.dto.request.DeleteUserProfileRequest
import com.obbetec.recordplay.specifics.profileSelection.data.dto.request.GetUserProfilesRequest
import com.obbetec.recordplay.specifics.profileSelection.data.dto.request.UpdateUserProfileRequest
import com.obbetec.recordplay.specifics.profileSelection.data.dto.response.AddOrUpdateUserProfileResponse
import com.obbetec.recordplay.specifics.profileSelection.data.dto.response.DeleteUserProfileResponse
import com.obbetec.recordplay.specifics.profileSelection.data.dto.response.UserProfilesResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Each method runs its request as soon as it is called and wraps the single result in a flow.
 */
class ProfilesRemoteDataSource(
    val service: ProfileSelectionService,
) {

    /**
     * Fetches the list of user profiles as a Flow stream.
     *
     * @param request is GetUserProfilesRequest containing user credentials, includes:
     *                - data (String): Password of the user.
     *                - username (String): Username of the user.
     *                - sourceId (String?): optional source id.
     * @return A [Flow] emitting the user profiles as a [UserProfilesResponse].
     */
    suspend fun fetchUserProfiles(request: GetUserProfilesRequest): Flow<UserProfilesResponse> {
        // The request runs here, before any collector exists, so failures are thrown by this call
        // rather than emitted by the flow. Collecting the returned flow again replays this same
        // response without a new request.
        val response = service.fetchUserProfiles(getUserProfileRequest = request)
        return flowOf(response)
    }

    /**
     * Adds a new user profile and returns the result as a Flow stream.
     *
     * @param request is AddUserProfileRequest containing profile information, includes:
     *               - isKids (boolean): Indicates whether the profile is for kids.
     *               - profileName (String): The name of the profile.
     * @return A [Flow] emitting the add profile response as a [AddOrUpdateUserProfileResponse].
     */
    suspend fun addUserProfile(request: AddUserProfileRequest): Flow<AddOrUpdateUserProfileResponse> {
        val response = service.addUserProfile(addUserProfileRequest = request)
        return flowOf(response)
    }

    /**
     * Same pattern as fetchUserProfiles: one eager request, one emitted response.
     */
    suspend fun deleteUserProfile(request: DeleteUserProfileRequest): Flow<DeleteUserProfileResponse> {
        val response = service.deleteUserProfile(deleteUserProfile = request)
        return flowOf(response)
    }

    /**
     * Same pattern. The response type is shared with addUserProfile.
     */
    suspend fun updateUserProfile(request: UpdateUserProfileRequest): Flow<AddOrUpdateUserProfileResponse> {
        val response = service.updateUserProfile(updateUserProfileRequest = request)
        return flowOf(response)
    }
}
