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
public final class FragmentMediaDetailBinding implements ViewBinding {
  // Root view of the layout
  @NonNull
  private final ConstraintLayout rootView;

  // Reference to the RecyclerView in the layout
  @NonNull
  public final RecyclerView recyclerView;

  // Private constructor to initialize the binding object
  private FragmentMediaDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  // Get the root view of the binding object
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // bind() casts rootView to ConstraintLayout, so a layout whose root is another type fails
    // there with ClassCastException.
    return rootView;
  }

  // Inflate the layout and create the binding object
  @NonNull
  public static FragmentMediaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  // Inflate the layout and create the binding object with optional parent
  @NonNull
  public static FragmentMediaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below. A null parent with
    // attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.fragment_media_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  // Bind the layout and create the binding object
  @NonNull
  public static FragmentMediaDetailBinding bind(@NonNull View rootView) {
    int id = R.id.recyclerView; // Get the ID of the RecyclerView
    // The search covers only the descendants of rootView, so the root itself can never satisfy
    // this ID.
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id); // Find the RecyclerView by ID
    if (recyclerView == null) {
      // A layout without this ID fails here rather than producing a binding with a null field.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // Return the binding object
    return new FragmentMediaDetailBinding((ConstraintLayout) rootView, recyclerView);
  }
}
