/*
 * Exposes profile listing, add, update, delete and current-profile selection as flows over a
 * remote and a local data source. Each operation maps its input to a request DTO, calls the remote
 * source and maps responses back. Listing caches what it receives locally before emitting domain
 * profiles. The three write operations report success as GenericResult, where a result code of 0
 * means true.
 */
package com.obbetec.recordplay.specifics.profileSelection.data.repository

import com.obbetec.recordplay.specifics.profileSelection.data.dto.request.AddUserProfileRequest
import com.obbetec.recordplay.specifics.profileSelection.data.dto.request.DeleteUserProfileRequest
import com.obbetec.recordplay.specifics.profileSelection.data.dto.request.GetUserProfilesRequest
import com.obbetec.recordplay.specifics.profileSelection.data.dto.request.UpdateUserProfileRequest
import com.obbetec.recordplay.specifics.profileSelection.data.dto.response.ProfileResponse
import com.obbetec.recordplay.specifics.profileSelection.data.local.ProfilesLocalDataSource
import com.obbetec.recordplay.specifics.profileSelection.data.mapper.toAddUserProfileRequest
import com.obbetec.recordplay.specifics.profileSelection.data.mapper.toDeleteUserProfileRequest
import com.obbetec.recordplay.specifics.profileSelection.data.mapper.toGetUserProfileRequest
import com.obbetec.recordplay.specifics.profileSelection.data.mapper.toUpdateUserProfileRequest
import com.obbetec.recordplay.specifics.profileSelection.data.mapper.toDomain
import com.obbetec.recordplay.specifics.profileSelection.data.mapper.toOttvsProfile
import com.obbetec.recordplay.specifics.profileSelection.data.remote.ProfilesRemoteDataSource
import com.obbetec.recordplay.specifics.profileSelection.domain.model.GenericResult
import com.obbetec.recordplay.specifics.profileSelection.domain.model.UserProfile

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ProfilesRepository(
    private val remoteDataSource: ProfilesRemoteDataSource,
    private val localDataSource: ProfilesLocalDataSource,
) {
    /**
     * Saved credentials are read only when the flow is collected, not when this is called. flowOn
     * moves both the local reads and writes and the remote call onto the IO dispatcher. Nothing
     * catches errors here, so a failure reaches the collector as an exception.
     */
    suspend fun fetchUserProfiles(): Flow<List<UserProfile>> = channelFlow {
        val request: GetUserProfilesRequest = localDataSource.getSavedUserCredentials().toGetUserProfileRequest()
        remoteDataSource.fetchUserProfiles(request).collect { response ->
            val userProfiles: List<ProfileResponse> = response.loginEssentialsResult.profiles
            // The local store is replaced before send, so a collector that reads it after an
            // emission sees the same list.
            localDataSource.updateOttvsProfiles(userProfiles.map { it.toOttvsProfile() })
            send(userProfiles.map { it.toDomain() })
        }
    }.flowOn(Dispatchers.IO)

    /**
     * There is no flowOn here, so this runs on the collector's dispatcher. For example, a result
     * code of 0 sends true, while a code of 1 sends false with no cause attached.
     */
    suspend fun addUserProfile(userProfile: UserProfile): Flow<GenericResult> = channelFlow {
        val request: AddUserProfileRequest = userProfile.toAddUserProfileRequest()
        // The request runs inside the flow, so catch also sees a failure of the call itself. A
        // failure is sent as a false result with its cause, and the flow then completes normally.
        flow { emitAll(remoteDataSource.addUserProfile(request)) }
            .catch { e -> send(GenericResult(false, e)) }
            .collect { response ->
                send(GenericResult(response.addOrUpdateProfileResult.result == 0))
            }
    }

    suspend fun updateUserProfile(userProfile: UserProfile): Flow<GenericResult> = channelFlow {
        val request: UpdateUserProfileRequest = userProfile.toUpdateUserProfileRequest()
        // This uses the same request, catch and result-code handling as addUserProfile, and reads
        // the same addOrUpdateProfileResult field.
        flow { emitAll(remoteDataSource.updateUserProfile(request)) }
            .catch { e -> send(GenericResult(false, e)) }
            .collect { response ->
                send(GenericResult(response.addOrUpdateProfileResult.result == 0))
            }
    }

    suspend fun deleteUserProfile(userProfile: UserProfile): Flow<GenericResult> = channelFlow {
        val request: DeleteUserProfileRequest = userProfile.toDeleteUserProfileRequest()
        // This reads deleteProfileResult, where 0 still means success.
        flow { emitAll(remoteDataSource.deleteUserProfile(request)) }
            .catch { e -> send(GenericResult(false, e)) }
            .collect { response ->
                send(GenericResult(response.deleteProfileResult.result == 0))
            }
    }

    /**
     * This is a plain local write: nothing is sent to the remote source.
     */
    fun saveCurrentUserProfile(profile: UserProfile) {
        localDataSource.updateOttvsCurrentUserProfile(profile)
    }
}
