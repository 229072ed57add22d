/*
 * Reads saved sign-in credentials from private shared preferences and keeps the global OTTVS login
 * state in step with profile changes. Both profile methods write into shared OTTVS state. Call
 * updateOttvsProfiles before updateOttvsCurrentUserProfile, because the current-profile lookup
 * searches whatever list loginResult holds at that moment.
 */
package com.obbetec.recordplay.specifics.profileSelection.data.local

import android.content.Context
import android.content.SharedPreferences

import com.fennobex.encriptaCrypto.EncriptaCrypto
import com.fennobex.encriptaCrypto.hexStringToByteArray
import com.fennobex.ottvs.OTTVS
import com.fennobex.ottvs.models.Profile
import com.obbetec.recordplay.specifics.profileSelection.data.local.model.UserCredentials
import com.obbetec.recordplay.specifics.profileSelection.domain.model.UserProfile

class ProfilesLocalDataSource(
    private val context: Context,
) {

    fun updateOttvsProfiles(profiles: List<Profile>) {
        // If loginResult is null, the safe call skips the assignment and the new list is dropped.
        OTTVS.loginResult?.profiles = profiles
    }

    fun getSavedUserCredentials(): UserCredentials {
        // A missing key or a null decrypt result becomes "", so the returned credentials never
        // hold null for username or password.
        val encryptedUsername = getCredentialSharedPreferences()?.getString("username", null) ?: ""
        val encryptedPassword = getCredentialSharedPreferences()?.getString("password", null) ?: ""
        // sourceId is stored unencrypted and stays null when absent.
        val sourceId = getCredentialSharedPreferences()?.getString("sourceId", null)
        val crypto = EncriptaCrypto()
        val decryptedUsername = crypto.decrypt(encryptedUsername.hexStringToByteArray()) ?: ""
        val decryptedPassword = crypto.decrypt(encryptedPassword.hexStringToByteArray()) ?: ""
        return UserCredentials(
            decryptedUsername,
            decryptedPassword,
            sourceId
        )
    }

    private fun getCredentialSharedPreferences(): SharedPreferences? {
        return context.getSharedPreferences(
            "credentials.storage",
            Context.MODE_PRIVATE
        )
    }

    fun updateOttvsCurrentUserProfile(profile: UserProfile) {
        // If no profile has a matching id, or there is no login result, currentProfile becomes
        // null and the avatar copy below does nothing.
        OTTVS.currentProfile = OTTVS.loginResult?.profiles?.firstOrNull { it.id == profile.profileId }
        val currentProfile = OTTVS.currentProfile
        currentProfile?.profileAvatar = profile.profileAvatar
    }
}
