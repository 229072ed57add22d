package com.obbetec.recordplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetec.recordplay.R;

/**
 * A view binding for the fragment layout with ViewBinding.
 */
public final class FragmentOnAirBinding implements ViewBinding {

  // The root view of the layout.
  @NonNull
  private final ConstraintLayout rootView;

  // References to views in the layout.
  @NonNull
  public final ProgressBar loadingPb;
  @NonNull
  public final RecyclerView onAirRecyclerView;

  // Private constructor.
  private FragmentOnAirBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar loadingPb,
      @NonNull RecyclerView onAirRecyclerView) {
    this.rootView = rootView;
    this.loadingPb = loadingPb;
    this.onAirRecyclerView = onAirRecyclerView;
  }

  /**
   * The cast in bind() fixes the root type, so a layout whose root isn't a ConstraintLayout fails
   * there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  // Factory method to inflate the layout and bind the views.
  @NonNull
  public static FragmentOnAirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  // Factory method to inflate the layout and bind the views with a parent container.
  @NonNull
  public static FragmentOnAirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so bind() always sees the inflated root itself. parent
    // may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_on_air, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  // Bind the views programmatically.
  @NonNull
  public static FragmentOnAirBinding bind(@NonNull View rootView) {
    int id;

    // Find and bind views by their IDs.
    id = R.id.loadingPb;
    // Lookups run in field order, so when both views are missing the message names loadingPb.
    ProgressBar loadingPb = ViewBindings.findChildViewById(rootView, id);
    if (loadingPb == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    id = R.id.onAirRecyclerView;
    // id is reassigned before each lookup, so the message below names this view, not the progress
    // bar.
    RecyclerView onAirRecyclerView = ViewBindings.findChildViewById(rootView, id);
    if (onAirRecyclerView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // Create and return the binding object.
    return new FragmentOnAirBinding((ConstraintLayout) rootView, loadingPb, onAirRecyclerView);
  }
}
