/*
 * Binds the header_menu_home layout to typed fields. bind first takes the root itself as the
 * ConstraintLayout field. It then looks up profileCardView, profileImg and profileNameTxt in that
 * order, and stops at the first one missing to throw an error naming it. Both inflate overloads
 * end in bind, so every binding made here passes the same checks.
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

public final class HeaderMenuHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root view cast to ConstraintLayout, not a child found by ID; it is the same object
   * as rootView.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final CardView profileCardView;

  @NonNull
  public final AppCompatImageView profileImg;

  @NonNull
  public final AppCompatTextView profileNameTxt;

  private HeaderMenuHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull CardView profileCardView,
      @NonNull AppCompatImageView profileImg, @NonNull AppCompatTextView profileNameTxt) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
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
  public static HeaderMenuHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderMenuHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false, and the root is added by hand
    // below; a null parent with attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.header_menu_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderMenuHomeBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The cast runs before any ID lookup, so a root of another type fails with
      // ClassCastException before any missing child can be reported.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.profileCardView;
      CardView profileCardView = ViewBindings.findChildViewById(rootView, id);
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

      return new HeaderMenuHomeBinding((ConstraintLayout) rootView, constraintLayout,
          profileCardView, profileImg, profileNameTxt);
    }
    // For example, a missing profileImg gives the message "Missing required view with ID:
    // com.obbetec.recordplay:id/profileImg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
