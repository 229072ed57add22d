/*
 * Shows a list of UserProfileDataUi entries in a RecyclerView, handing each entry to whichever
 * registered delegate accepts its subtype: a profile row or the add-new-profile row. New lists are
 * compared off the main thread by AsyncListDiffer through the nested callback, and the three click
 * lambdas go to the delegates when the adapter is built.
 */
package com.obbetec.recordplay.specifics.profileSelection.presentation.ui.television.adapter

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.obbetec.recordplay.specifics.profileSelection.presentation.model.UserProfileDataUi
import com.obbetec.recordplay.specifics.profileSelection.presentation.ui.television.adapter.delegates.AddNewUserProfileItemDelegate
import com.obbetec.recordplay.specifics.profileSelection.presentation.ui.television.adapter.delegates.UserProfileItemDelegate

class LeanbackUserProfileSelectionAdapter(
    private val onClickUserProfile: (UserProfileDataUi.UserProfileItem) -> Unit,
    private val onClickAddNewProfile: () -> Unit,
    private val onLongClickUserProfile: (UserProfileDataUi.UserProfileItem) -> Unit,
) : AsyncListDifferDelegationAdapter<UserProfileDataUi>(UserProfileDiffUtil()) {
    /**
     * Both delegates are registered at construction, so a view type exists for either subtype
     * before any list arrives.
     */
    init {
        delegatesManager.addDelegate(
            UserProfileItemDelegate.invoke(onClickUserProfile, onLongClickUserProfile)
        )
        delegatesManager.addDelegate(
            AddNewUserProfileItemDelegate.invoke(onClickAddNewProfile)
        )
    }

    class UserProfileDiffUtil : DiffUtil.ItemCallback<UserProfileDataUi>() {
        /**
         * Whole-object equality serves as identity, so an edited profile counts as a removal plus
         * an insertion rather than a change.
         */
        override fun areItemsTheSame(
            oldItem: UserProfileDataUi,
            newItem: UserProfileDataUi
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: UserProfileDataUi,
            newItem: UserProfileDataUi
        ): Boolean {
            return oldItem == newItem
        }
    }
}
