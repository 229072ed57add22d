package com.obbetec.recordplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetec.recordplay.R;

/**
 * A view binding for the fragment layout with ViewBinding.
 */
public final class FragmentLocalProgrammingBinding implements ViewBinding {

  // The root view of the layout.
  @NonNull
  private final ConstraintLayout rootView;

  // References to views in the layout.
  @NonNull
  public final LinearLayout container;
  @NonNull
  public final Spinner spinner;

  // Private constructor.
  private FragmentLocalProgrammingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout container, @NonNull Spinner spinner) {
    this.rootView = rootView;
    this.container = container;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  // Factory method to inflate the layout and bind the views.
  @NonNull
  public static FragmentLocalProgrammingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  // Factory method to inflate the layout and bind the views with a parent container.
  @NonNull
  public static FragmentLocalProgrammingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always passes false and attaches separately below, so bind() runs on the same inflated
    // root either way. If attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.fragment_local_programming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  // Bind the views programmatically.
  @NonNull
  public static FragmentLocalProgrammingBinding bind(@NonNull View rootView) {
    int id;

    // Find and bind views by their IDs.
    id = R.id.container;
    LinearLayout container = ViewBindings.findChildViewById(rootView, id);
    if (container == null) {
      // The message names the ID set just before this lookup, so the error reports the first
      // missing view.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    id = R.id.spinner;
    Spinner spinner = ViewBindings.findChildViewById(rootView, id);
    if (spinner == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // Create and return the binding object.
    return new FragmentLocalProgrammingBinding((ConstraintLayout) rootView, container, spinner);
  }
}
