/*
 * Binds the item_new_profile_recycler_view layout, exposing a profile image, a card view and a
 * name text under a ConstraintLayout root. Either inflate overload passes the inflated root to
 * bind. bind checks the three IDs in order, image first, and throws a NullPointerException naming
 * the first one it cannot find. Only when all three exist does it call the private constructor,
 * which fills final fields that never change afterwards.
 */
package com.obbetec.recordplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetec.recordplay.R;

public final class ItemNewProfileRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView newProfileImg;

  @NonNull
  public final CardView profileCardView;

  @NonNull
  public final AppCompatTextView profileNameTxt;

  /**
   * Called only from bind, after all three views were found. None of the fields can therefore be
   * null.
   */
  private ItemNewProfileRecyclerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView newProfileImg, @NonNull CardView profileCardView,
      @NonNull AppCompatTextView profileNameTxt) {
    this.rootView = rootView;
    this.newProfileImg = newProfileImg;
    this.profileCardView = profileCardView;
    this.profileNameTxt = profileNameTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewProfileRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewProfileRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout params here. When attachToParent is true, the view
    // is added below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_new_profile_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewProfileRecyclerViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // If profileCardView alone were missing, newProfileImg would be found, the second check would
    // break with id set to R.id.profileCardView, and profileNameTxt would never be searched.
    missingId: {
      id = R.id.newProfileImg;
      AppCompatImageView newProfileImg = ViewBindings.findChildViewById(rootView, id);
      if (newProfileImg == null) {
        break missingId;
      }

      id = R.id.profileCardView;
      CardView profileCardView = ViewBindings.findChildViewById(rootView, id);
      if (profileCardView == null) {
        break missingId;
      }

      id = R.id.profileNameTxt;
      AppCompatTextView profileNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (profileNameTxt == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs after all three lookups. A root of another type fails
      // here with ClassCastException.
      return new ItemNewProfileRecyclerViewBinding((ConstraintLayout) rootView, newProfileImg,
          profileCardView, profileNameTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
