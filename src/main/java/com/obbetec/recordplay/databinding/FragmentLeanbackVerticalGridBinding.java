/*
 * Binds the leanback vertical grid layout: a FrameLayout root holding a loading ConstraintLayout,
 * a ProgressBar and a leanback VerticalGridView. inflate creates the tree and calls bind, which
 * fetches the three children in order. bind either returns the holder or throws a
 * NullPointerException naming the first missing ID.
 */
package com.obbetec.recordplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetec.recordplay.R;

public final class FragmentLeanbackVerticalGridBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final ProgressBar loadingPb;

  @NonNull
  public final VerticalGridView verticalGrid;

  private FragmentLeanbackVerticalGridBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout loadingLayout, @NonNull ProgressBar loadingPb,
      @NonNull VerticalGridView verticalGrid) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.loadingPb = loadingPb;
    this.verticalGrid = verticalGrid;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeanbackVerticalGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeanbackVerticalGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false to get fitting layout params. The view is
    // added below only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_leanback_vertical_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeanbackVerticalGridBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first absent child. For example, with loadingLayout and loadingPb
    // present but verticalGrid absent, id is R.id.verticalGrid at the break and the message names
    // it.
    missingId: {
      id = R.id.loadingLayout;
      ConstraintLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.loadingPb;
      // loadingPb is searched from the root, not from inside loadingLayout, so it is found
      // wherever it sits below the root.
      ProgressBar loadingPb = ViewBindings.findChildViewById(rootView, id);
      if (loadingPb == null) {
        break missingId;
      }

      id = R.id.verticalGrid;
      VerticalGridView verticalGrid = ViewBindings.findChildViewById(rootView, id);
      if (verticalGrid == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all three children are found.
      return new FragmentLeanbackVerticalGridBinding((FrameLayout) rootView, loadingLayout,
          loadingPb, verticalGrid);
    }
    // Failure path, reached only by a break with id set to the missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
