/*
 * Builds the view-binding delegate for the AddNewUserProfileItem entry of the profile list: it
 * inflates the item layout without attaching it to the parent, and on each bind writes the label
 * and wires the image click to the given callback.
 */
package com.obbetec.recordplay.specifics.profileSelection.presentation.ui.television.adapter.delegates

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.obbetec.recordplay.databinding.ItemNewProfileRecyclerViewBinding
import com.obbetec.recordplay.specifics.profileSelection.presentation.model.UserProfileDataUi

object AddNewUserProfileItemDelegate {
    fun invoke(newUserProfileItemClick: () -> Unit): AdapterDelegate<List<UserProfileDataUi>> =
        adapterDelegateViewBinding<UserProfileDataUi.AddNewUserProfileItem, UserProfileDataUi, ItemNewProfileRecyclerViewBinding>(
            { layoutInflater, root ->
                ItemNewProfileRecyclerViewBinding.inflate(
                    layoutInflater,
                    root,
                    false
                )
            }
        ) {
            bind {
                binding.profileNameTxt.text = "Novo Perfil"
                // Only the image takes clicks, so taps elsewhere on the row do nothing.
                binding.newProfileImg.setOnClickListener {
                    newUserProfileItemClick.invoke()
                }
            }
        }
}
