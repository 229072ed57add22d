/*
 * Binds the item_account_profiles_recycler_view layout: a ConstraintLayout root holding a nested
 * RecyclerView and a TextView. bind looks up profilesRecyclerView first and then textView. It
 * returns the binding when both exist, or throws naming the first one absent.
 */
package com.obbetec.recordplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetec.recordplay.R;

public final class ItemAccountProfilesRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This nested list lives inside this item's view tree, so it is found under this root rather
   * than in the host screen.
   */
  @NonNull
  public final RecyclerView profilesRecyclerView;

  @NonNull
  public final TextView textView;

  private ItemAccountProfilesRecyclerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView profilesRecyclerView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.profilesRecyclerView = profilesRecyclerView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountProfilesRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountProfilesRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; the root is added below only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_account_profiles_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountProfilesRecyclerViewBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // If both views were absent, profilesRecyclerView is reported, since it is looked up first and
    // the miss breaks out at once.
    missingId: {
      id = R.id.profilesRecyclerView;
      RecyclerView profilesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (profilesRecyclerView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast only after both children are found; a root that is not a ConstraintLayout
      // throws a ClassCastException here.
      return new ItemAccountProfilesRecyclerViewBinding((ConstraintLayout) rootView,
          profilesRecyclerView, textView);
    }
    // A missing textView gives "Missing required view with ID:
    // com.obbetec.recordplay:id/textView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
