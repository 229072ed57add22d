/*
 * Binds the item_account_single_profile_recycler_view layout, a ConstraintLayout holding a lock
 * badge, a profile container, an image and a name. bind looks them up in that order. It returns a
 * binding only when all four exist, and otherwise throws a NullPointerException naming the first
 * ID it could not find.
 */
package com.obbetec.recordplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetec.recordplay.R;

public final class ItemAccountSingleProfileRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView lockBadge;

  /**
   * The type comes from this declaration, so the view under profileCardView in this layout must be
   * a LinearLayoutCompat, or the typed assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat profileCardView;

  @NonNull
  public final AppCompatImageView profileImg;

  @NonNull
  public final AppCompatTextView profileNameTxt;

  private ItemAccountSingleProfileRecyclerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView lockBadge, @NonNull LinearLayoutCompat profileCardView,
      @NonNull AppCompatImageView profileImg, @NonNull AppCompatTextView profileNameTxt) {
    this.rootView = rootView;
    this.lockBadge = lockBadge;
    this.profileCardView = profileCardView;
    this.profileImg = profileImg;
    this.profileNameTxt = profileNameTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountSingleProfileRecyclerViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountSingleProfileRecyclerViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false applies its layout params, and the root is
    // attached below only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_account_single_profile_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountSingleProfileRecyclerViewBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // lockBadge is checked first, so an item missing both lockBadge and profileNameTxt reports
    // lockBadge.
    missingId: {
      id = R.id.lockBadge;
      AppCompatImageView lockBadge = ViewBindings.findChildViewById(rootView, id);
      if (lockBadge == null) {
        break missingId;
      }

      id = R.id.profileCardView;
      LinearLayoutCompat profileCardView = ViewBindings.findChildViewById(rootView, id);
      if (profileCardView == null) {
        break missingId;
      }

      id = R.id.profileImg;
      AppCompatImageView profileImg = ViewBindings.findChildViewById(rootView, id);
      if (profileImg == null) {
        break missingId;
      }

      id = R.id.profileNameTxt;
      AppCompatTextView profileNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (profileNameTxt == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four lookups succeed, so a wrong root
      // type shows up as a ClassCastException rather than as a missing-ID error.
      return new ItemAccountSingleProfileRecyclerViewBinding((ConstraintLayout) rootView, lockBadge,
          profileCardView, profileImg, profileNameTxt);
    }
    // A missing lockBadge, for example, gives "Missing required view with ID:
    // com.obbetec.recordplay:id/lockBadge".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
