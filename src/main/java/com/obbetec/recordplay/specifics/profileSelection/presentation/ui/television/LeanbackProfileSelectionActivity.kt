/*
 * Shows a TV profile-selection screen as a horizontal list, driven by ProfileSelectionViewModel.
 * Adapter clicks go to the view model. The view model answers with state updates, which set
 * visibility and the list, and with one-off actions, which open the add/edit dialog, show a toast
 * or navigate home. The dialog sends the confirm and delete choices back to the view model.
 * onCreate must set the layout and attach the adapter before it subscribes to state, so the first
 * state already has a list to fill.
 */
package com.obbetec.recordplay.specifics.profileSelection.presentation.ui.television

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import br.com.fennobex.looke.specifics.profileSelection.presentation.viewmodel.ProfileSelectionViewModel

import com.fennobex.baseviewmodel.extension.onAction
import com.fennobex.baseviewmodel.extension.onStateChange
import com.fennobex.misc.exceptions.startLeanbackOrPhoneIntent
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import com.obbetec.recordplay.R
import com.obbetec.recordplay.databinding.ActivityLeanbackProfileSelectionBinding
import com.obbetec.recordplay.databinding.AlertdialogProfileBinding
import com.obbetec.recordplay.leanback.ui.main.LeanbackMainActivity
import com.obbetec.recordplay.specifics.mainActivity.MainActivity
import com.obbetec.recordplay.specifics.profileSelection.presentation.action.ProfileSelectionAction
import com.obbetec.recordplay.specifics.profileSelection.presentation.model.UserProfileDataUi
import com.obbetec.recordplay.specifics.profileSelection.presentation.state.ProfileSelectionViewState
import com.obbetec.recordplay.specifics.profileSelection.presentation.ui.television.adapter.LeanbackUserProfileSelectionAdapter

import org.koin.androidx.viewmodel.ext.android.viewModel

class LeanbackProfileSelectionActivity : AppCompatActivity() {

    /**
     * Inflated lazily on first access, which is setContentView in onCreate, so the same binding
     * instance is used for the whole activity.
     */
    private val binding: ActivityLeanbackProfileSelectionBinding by lazy {
        ActivityLeanbackProfileSelectionBinding.inflate(layoutInflater)
    }
    private val viewModel by viewModel<ProfileSelectionViewModel>()
    /**
     * Built when the activity is created. The callbacks are matched by position, so their order
     * (click, add, long click) must follow the adapter constructor.
     */
    private val profileSelectionAdapter =
        LeanbackUserProfileSelectionAdapter(
            ::onClickUserProfile,
            ::onClickAddNewProfile,
            ::onLongClickUserProfile
        )

    companion object {
        const val PROFILE_SELECTION_REQUEST_CODE = 1541
    }

    /**
     * Order matters. The recycler gets its adapter before the state observer can call setItems,
     * and both observers start only after the views exist.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setTranslucentStatus()
        setupRecyclerview()
        onStateChanged()
        onActionObserve()
    }

    /**
     * Logs a screen view on every resume, not only on first creation, so coming back from another
     * screen counts again.
     */
    override fun onResume() {
        super.onResume()
        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_CLASS, "/app/onboarding/perfil/escolha")
        }
    }

    private fun setTranslucentStatus() {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        )
    }

    private fun onActionObserve() {
        // The when covers the four actions handled here. AddProfile opens the dialog with no
        // profile, and EditProfile opens it pre-filled.
        onAction<ProfileSelectionAction>(viewModel) { action ->
            when (action) {
                ProfileSelectionAction.AddProfile -> showAddAndEditUserProfileDialog()
                is ProfileSelectionAction.EditProfile -> showAddAndEditUserProfileDialog(action.profile)
                is ProfileSelectionAction.NavigateToHome -> navigateToMainActivity()
                is ProfileSelectionAction.ShowToastMessage -> Toast.makeText(
                    this,
                    action.message,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun onClickAddNewProfile() {
        viewModel.onAddUserProfileClick()
    }

    private fun onClickUserProfile(userProfile: UserProfileDataUi.UserProfileItem) {
        viewModel.onUserProfileClick(userProfile)
    }

    private fun onLongClickUserProfile(userProfile: UserProfileDataUi.UserProfileItem) {
        viewModel.onUserProfileLongClick(userProfile)
    }

    private fun onStateChanged() {
        onStateChange(viewModel) { state -> updateContent(state) }
    }

    private fun setupRecyclerview() {
        with(binding.recyclerView) {
            adapter = profileSelectionAdapter
            // Horizontal and not reversed, so profiles run left to right in the order of
            // state.profileList.
            layoutManager =
                LinearLayoutManager(this@LeanbackProfileSelectionActivity, RecyclerView.HORIZONTAL, false)
        }
    }

    private fun navigateToMainActivity() {
        startLeanbackOrPhoneIntent(
            Intent(this, MainActivity::class.java),
            Intent(this, LeanbackMainActivity::class.java),
            true
        )
    }

    /**
     * Each state replaces the whole adapter list. Loading and content visibility are taken
     * directly from the state flags, so both can be shown or hidden at once.
     */
    private fun updateContent(state: ProfileSelectionViewState) {
        binding.recyclerView.isVisible = state.isContentVisible
        binding.loadingPb.isVisible = state.isLoading
        profileSelectionAdapter.setItems(state.profileList)
    }

    /**
     * One dialog serves both add (userProfile null) and edit (userProfile given). Only the edit
     * case gets a delete button and pre-filled fields.
     */
    private fun showAddAndEditUserProfileDialog(userProfile: UserProfileDataUi.UserProfileItem? = null) {
        // Inflated against binding.root with attachToParent false, so the layout gets parent-aware
        // params but is added only through setView.
        val dialogBinding = AlertdialogProfileBinding.inflate(LayoutInflater.from(this), binding.root, false)
        AlertDialog.Builder(this).apply {
            setTitle(R.string.edit_profile_title)
            setMessage(R.string.edit_profile_message)
            setView(dialogBinding.root)
            setNegativeButton(R.string.textCancel) { dialog, _ ->
                dialog.dismiss()
            }
            // The name and kids flag are read when confirm is pressed. The id comes from the
            // edited profile, or is null for a new one, so the view model can tell create from
            // update.
            setPositiveButton(R.string.confirm) { dialog, _ ->
                viewModel.onConfirmDialogClick(
                    UserProfileDataUi.UserProfileItem(
                        id = userProfile?.id,
                        profileName = dialogBinding.editTextName.text.toString(),
                        isKids = dialogBinding.checkboxKids.isChecked
                    )
                )
                dialog.dismiss()
            }
            // The delete button is added only when editing a profile, so it never appears for a
            // new one.
            userProfile?.let {
                setNeutralButton("Excluir Perfil") { _, _ ->
                    viewModel.onExcludeDialogClick(it)
                }
            }
        }.create()
            .show()
        // Fields are filled after show. This still works because dialogBinding holds the same
        // views the dialog displays.
        userProfile?.let {
            dialogBinding.editTextName.setText(it.profileName)
            dialogBinding.checkboxKids.isChecked = it.isKids
        }
    }
}
