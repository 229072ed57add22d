/*
 * Holds the leanback on-air layout: a ConstraintLayout root, a loading ProgressBar and a
 * DpadRecyclerView. inflate builds the tree and hands it to bind, which resolves both children in
 * order and constructs the holder. If a child is absent, bind throws a NullPointerException naming
 * the first absent ID.
 */
package com.obbetec.recordplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetec.recordplay.R;
import com.rubensousa.dpadrecyclerview.DpadRecyclerView;

public final class FragmentLeanbackOnAirBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loadingPb;

  @NonNull
  public final DpadRecyclerView onAirRecyclerView;

  private FragmentLeanbackOnAirBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar loadingPb, @NonNull DpadRecyclerView onAirRecyclerView) {
    this.rootView = rootView;
    this.loadingPb = loadingPb;
    this.onAirRecyclerView = onAirRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeanbackOnAirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeanbackOnAirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can size layout params for it
    // without adding the view. attachToParent set to true then adds the view by hand and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_leanback_on_air, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeanbackOnAirBinding bind(@NonNull View rootView) {
    int id;
    // If loadingPb is missing, the break fires with id at R.id.loadingPb and onAirRecyclerView is
    // not looked up. The message always names the first failing ID.
    missingId: {
      id = R.id.loadingPb;
      ProgressBar loadingPb = ViewBindings.findChildViewById(rootView, id);
      if (loadingPb == null) {
        break missingId;
      }

      id = R.id.onAirRecyclerView;
      // findChildViewById is generic, so the view is cast to DpadRecyclerView at this assignment.
      // A view of another class under this ID fails with ClassCastException, not with the
      // missing-view message.
      DpadRecyclerView onAirRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (onAirRecyclerView == null) {
        break missingId;
      }

      return new FragmentLeanbackOnAirBinding((ConstraintLayout) rootView, loadingPb,
          onAirRecyclerView);
    }
    // Runs only after a break; getResourceName expands the int ID into its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
