/*
 * Supplies a RecyclerView adapter delegate that inflates a profile card for each UserProfileItem
 * in a UserProfileDataUi list, shows its name and a rotated avatar, and passes taps and long
 * presses to the two callbacks given to invoke.
 */
package com.obbetec.recordplay.specifics.profileSelection.presentation.ui.television.adapter.delegates

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.obbetec.recordplay.R
import com.obbetec.recordplay.databinding.ItemProfileSelectionRecyclerViewBinding
import com.obbetec.recordplay.specifics.profileSelection.presentation.model.UserProfileDataUi

object UserProfileItemDelegate {
    operator fun invoke(
        profileItemClick: (UserProfileDataUi.UserProfileItem) -> Unit,
        profileItemLongClick: (UserProfileDataUi.UserProfileItem) -> Unit
    ): AdapterDelegate<List<UserProfileDataUi>> = adapterDelegateViewBinding<UserProfileDataUi.UserProfileItem, UserProfileDataUi, ItemProfileSelectionRecyclerViewBinding>(
        { layoutInflater, root ->
            ItemProfileSelectionRecyclerViewBinding.inflate(layoutInflater, root, false)
        }
    ) {
        bind {
            // Avatars are assigned in rotation by adapter position
            val avatarDrawables = listOf(
                R.drawable.avatar_azul,
                R.drawable.avatar_rosa,
                R.drawable.avatar_amarelo,
                R.drawable.avatar_verde,
                R.drawable.avatar_roxo
            )
            // Stores the chosen drawable on the item itself, so each bind overwrites it; for
            // example, position 7 with five drawables picks index 2, avatar_amarelo.
            item.profileAvatar = avatarDrawables[adapterPosition % avatarDrawables.size]
            item.profileAvatar?.let { binding.profileImg.setImageResource(it) }
            binding.profileNameTxt.text = item.profileName
            // Listeners are set again on every bind, so a recycled card reports its current item
            // rather than an earlier one.
            binding.profileCardView.setOnClickListener {
                profileItemClick(item)
            }
            binding.profileCardView.setOnLongClickListener {
                profileItemLongClick(item)
                // Returning true consumes the long press, so the card's click listener does not
                // also fire.
                true
            }
        }
    }
}
