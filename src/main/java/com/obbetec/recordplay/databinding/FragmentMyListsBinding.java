package com.obbetec.recordplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
public final class FragmentMyListsBinding implements ViewBinding {

  // The root view of the layout.
  @NonNull
  private final ConstraintLayout rootView;

  // Reference to the main ConstraintLayout in the layout.
  @NonNull
  public final ConstraintLayout constraintLayout;

  // Reference to the RecyclerView in the layout.
  @NonNull
  public final RecyclerView recyclerView;

  // Private constructor.
  private FragmentMyListsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  // Factory method to inflate the layout and bind the views.
  @NonNull
  public static FragmentMyListsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  // Factory method to inflate the layout and bind the views with a parent container.
  @NonNull
  public static FragmentMyListsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. A caller passing attachToParent true with a null
    // parent gets an exception from addView.
    View root = inflater.inflate(R.layout.fragment_my_lists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  // Bind the views programmatically.
  @NonNull
  public static FragmentMyListsBinding bind(@NonNull View rootView) {
    int id;

    // The root doubles as constraintLayout, so both fields hold the same object. It is cast rather
    // than looked up because the child search never matches the root. A root of another type
    // throws ClassCastException here.
    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

    // Find and bind the RecyclerView.
    id = R.id.recyclerView;
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      // Any layout lacking this ID fails at bind time, never later through a null field.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // Create and return the binding object.
    return new FragmentMyListsBinding((ConstraintLayout) rootView, constraintLayout, recyclerView);
  }
}
