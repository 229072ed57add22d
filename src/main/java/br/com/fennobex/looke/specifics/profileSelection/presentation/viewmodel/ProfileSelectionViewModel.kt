/*
 * Drives the profile selection screen. It loads the stored profiles into view state, turns user
 * clicks into add, edit, delete or select calls, and sends one-off actions for toasts, editing and
 * navigation. Each use case returns a flow that is collected in viewModelScope. Thrown exceptions
 * and unsuccessful results both go through sendErrorMessage. After a successful add, edit or
 * delete, the list is reloaded with fetchProfiles rather than patched in place. All view state
 * changes go through one helper that rewrites every field at once.
 */
package br.com.fennobex.looke.specifics.profileSelection.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import com.fennobex.baseviewmodel.viewmodel.BaseViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obbetec.recordplay.specifics.profileSelection.domain.model.UserProfile
import com.obbetec.recordplay.specifics.profileSelection.domain.usecase.AddUserProfileUseCase
import com.obbetec.recordplay.specifics.profileSelection.domain.usecase.DeleteUserProfileUseCase
import com.obbetec.recordplay.specifics.profileSelection.domain.usecase.EditUserProfileUseCase
import com.obbetec.recordplay.specifics.profileSelection.domain.usecase.GetUserProfileUseCase
import com.obbetec.recordplay.specifics.profileSelection.domain.usecase.SelectUserProfileUseCase
import com.obbetec.recordplay.specifics.profileSelection.presentation.action.ProfileSelectionAction
import com.obbetec.recordplay.specifics.profileSelection.presentation.mapper.toUserProfileDomain
import com.obbetec.recordplay.specifics.profileSelection.presentation.mapper.toUserProfileItem
import com.obbetec.recordplay.specifics.profileSelection.presentation.model.UserProfileDataUi
import com.obbetec.recordplay.specifics.profileSelection.presentation.state.ProfileSelectionViewState
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class ProfileSelectionViewModel(
    private val deleteUserProfileUseCase: DeleteUserProfileUseCase,
    private val editUserProfileUseCase: EditUserProfileUseCase,
    private val addUserProfileUseCase: AddUserProfileUseCase,
    private val getUserProfileUseCase: GetUserProfileUseCase,
    private val selectUserProfileUseCase: SelectUserProfileUseCase,
) : BaseViewModel<ProfileSelectionViewState, ProfileSelectionAction>(ProfileSelectionViewState()) {

    /**
     * Loading starts as soon as the view model is created, so the first state the screen sees is
     * the loading state.
     */
    init {
        fetchProfiles()
    }

    /**
     * Sets loading first, then collects the profiles flow. Each emission replaces the whole list,
     * so a flow that emits again refreshes the screen without another call.
     */
    private fun fetchProfiles() {
        updateProfileSelectionViewState(isLoading = true)

        viewModelScope.launch {
            getUserProfileUseCase()
                .catch { throwable: Throwable ->
                    // A failed load ends loading and shows the error state.
                    updateProfileSelectionViewState(isError = true, error = throwable)
                    sendErrorMessage(throwable)
                }
                .collect { data ->
                    val list = data.map(UserProfile::toUserProfileItem).toMutableList()

                    // Offer the "add profile" entry while there is room for more profiles
                    if (list.size <= 4) {
                        // With four profiles the list becomes five items, the last being the add
                        // entry. With five profiles nothing is appended.
                        list.add(UserProfileDataUi.AddNewUserProfileItem)
                    }

                    // Passing only these two arguments also clears isLoading, isError and error
                    // through their defaults.
                    updateProfileSelectionViewState(isContentVisible = true, profileList = list)
                }
        }
    }

    /**
     * Any argument left out falls back to its default, so each call resets the fields it does not
     * name. For example, passing isLoading = true alone empties profileList and sets
     * isContentVisible to false.
     */
    private fun updateProfileSelectionViewState(
        isLoading: Boolean = false,
        isError: Boolean = false,
        error: Throwable? = null,
        isContentVisible: Boolean = false,
        profileList: List<UserProfileDataUi> = emptyList()
    ) {
        setState {
            copy(
                isLoading = isLoading,
                isError = isError,
                error = error,
                isContentVisible = isContentVisible,
                profileList = profileList
            )
        }
    }

    private fun sendErrorMessage(throwable: Throwable?) {
        // Crashlytics is called only for a non-null throwable. The toast below is sent in every
        // case, falling back to the fixed text when the throwable, or both of its messages, are
        // null.
        throwable?.let(FirebaseCrashlytics.getInstance()::recordException)
        sendAction {
            ProfileSelectionAction.ShowToastMessage(
                throwable?.localizedMessage ?: throwable?.message ?: "Erro desconhecido"
            )
        }
    }

    private fun deleteUserProfile(profile: UserProfileDataUi.UserProfileItem) {

        viewModelScope.launch {
            // Exceptions from the flow and results that report failure both end in
            // sendErrorMessage without touching the view state. Only success shows a toast and
            // reloads.
            deleteUserProfileUseCase.invoke(profile.toUserProfileDomain())
                .catch { throwable: Throwable -> sendErrorMessage(throwable) }
                .collect { data ->
                    if (data.isSuccess()) {
                        sendAction {
                            ProfileSelectionAction.ShowToastMessage("Perfil excluído com sucesso")
                        }
                        // Reloading removes the deleted profile and brings back the add entry once
                        // the count is four or fewer.
                        fetchProfiles()
                    } else {
                        sendErrorMessage(data.getError())
                    }
                }
        }
    }

    /**
     * Follows the same steps as deleteUserProfile but through the edit use case. On success the
     * reload shows the saved values.
     */
    private fun updateUserProfile(profile: UserProfileDataUi.UserProfileItem) {

        viewModelScope.launch {
            editUserProfileUseCase.invoke(profile.toUserProfileDomain())
                .catch { throwable: Throwable -> sendErrorMessage(throwable) }
                .collect { data ->
                    if (data.isSuccess()) {
                        sendAction {
                            ProfileSelectionAction.ShowToastMessage("Perfil atualizado com sucesso")
                        }
                        fetchProfiles()
                    } else {
                        sendErrorMessage(data.getError())
                    }
                }
        }
    }

    /**
     * Reached only from onConfirmDialogClick when the profile id is null. On success the reload
     * brings the new profile into the list.
     */
    private fun addUserProfile(profile: UserProfileDataUi.UserProfileItem) {

        viewModelScope.launch {
            addUserProfileUseCase(profile.toUserProfileDomain() )
                .catch { throwable: Throwable -> sendErrorMessage(throwable) }
                .collect { data ->
                    if (data.isSuccess()) {
                        sendAction {
                            ProfileSelectionAction.ShowToastMessage("Perfil adicionado com sucesso")
                        }
                        fetchProfiles()
                    } else {
                        sendErrorMessage(data.getError())
                    }
                }
        }
    }

    /**
     * Only asks the view to open the editor. Nothing is saved until onConfirmDialogClick receives
     * the edited profile.
     */
    fun onUserProfileLongClick(profile: UserProfileDataUi.UserProfileItem) {
        sendAction {
            ProfileSelectionAction.EditProfile(profile)
        }
    }

    /**
     * Starts deletion directly, with no further check in the view model.
     */
    fun onExcludeDialogClick(profile: UserProfileDataUi.UserProfileItem) {
        deleteUserProfile(profile)
    }

    fun onAddUserProfileClick() {
        sendAction { ProfileSelectionAction.AddProfile }
    }

    fun onConfirmDialogClick(profile: UserProfileDataUi.UserProfileItem) {
        // A profile without an id has not been created yet
        if (profile.id == null) {
            addUserProfile(profile)
        } else {
            updateUserProfile(profile)
        }
    }

    fun onUserProfileClick(profile: UserProfileDataUi.UserProfileItem) {
        // The use case is called outside viewModelScope, so it is invoked before the navigation
        // action is sent.
        selectUserProfileUseCase(profile.toUserProfileDomain())
        sendAction { ProfileSelectionAction.NavigateToHome }
    }
}
