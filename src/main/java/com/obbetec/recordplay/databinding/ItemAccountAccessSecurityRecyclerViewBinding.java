/*
 * Binds the item_account_access_security_recycler_view layout, a ConstraintLayout holding four
 * TextViews. bind looks them up in order: ageRatingTxt, manageProfilesTxt, pinSecurityTxt and
 * textView. It returns a binding only when all four are found, and otherwise throws a
 * NullPointerException carrying the resource name of the first one missing.
 */
package com.obbetec.recordplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetec.recordplay.R;

public final class ItemAccountAccessSecurityRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ageRatingTxt;

  @NonNull
  public final TextView manageProfilesTxt;

  @NonNull
  public final TextView pinSecurityTxt;

  @NonNull
  public final TextView textView;

  private ItemAccountAccessSecurityRecyclerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ageRatingTxt, @NonNull TextView manageProfilesTxt,
      @NonNull TextView pinSecurityTxt, @NonNull TextView textView) {
    this.rootView = rootView;
    this.ageRatingTxt = ageRatingTxt;
    this.manageProfilesTxt = manageProfilesTxt;
    this.pinSecurityTxt = pinSecurityTxt;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountAccessSecurityRecyclerViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root keeps default layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountAccessSecurityRecyclerViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params while attach stays false, and the root is added separately
    // below; a non-null parent is needed when attachToParent is true.
    View root = inflater.inflate(R.layout.item_account_access_security_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountAccessSecurityRecyclerViewBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup overwrites id before it runs, so if ageRatingTxt is found but manageProfilesTxt
    // is not, id holds manageProfilesTxt when the block is left.
    missingId: {
      id = R.id.ageRatingTxt;
      TextView ageRatingTxt = ViewBindings.findChildViewById(rootView, id);
      if (ageRatingTxt == null) {
        break missingId;
      }

      id = R.id.manageProfilesTxt;
      TextView manageProfilesTxt = ViewBindings.findChildViewById(rootView, id);
      if (manageProfilesTxt == null) {
        break missingId;
      }

      id = R.id.pinSecurityTxt;
      TextView pinSecurityTxt = ViewBindings.findChildViewById(rootView, id);
      if (pinSecurityTxt == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four children are found, so a wrong
      // root type surfaces as a ClassCastException only when no child is missing.
      return new ItemAccountAccessSecurityRecyclerViewBinding((ConstraintLayout) rootView,
          ageRatingTxt, manageProfilesTxt, pinSecurityTxt, textView);
    }
    // A missing pinSecurityTxt, for example, gives "Missing required view with ID:
    // com.obbetec.recordplay:id/pinSecurityTxt".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
