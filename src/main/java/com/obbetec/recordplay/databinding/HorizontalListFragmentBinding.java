/*
 * Binds the horizontal_list_fragment layout: a ConstraintLayout root, a loading ProgressBar and a
 * view under the recyclerView ID. inflate builds the tree and calls bind. bind finds loadingPb
 * first and then recyclerView, and throws naming the first one that is absent.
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

public final class HorizontalListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loadingPb;

  @NonNull
  public final ConstraintLayout main;

  /**
   * This field is held as a plain View, so any view class under this ID is accepted, and
   * RecyclerView methods need a cast at the call site.
   */
  @NonNull
  public final View recyclerView;

  private HorizontalListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar loadingPb, @NonNull ConstraintLayout main, @NonNull View recyclerView) {
    this.rootView = rootView;
    this.loadingPb = loadingPb;
    this.main = main;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; it is attached below when asked, and that
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.horizontal_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalListFragmentBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.loadingPb;
      ProgressBar loadingPb = ViewBindings.findChildViewById(rootView, id);
      if (loadingPb == null) {
        break missingId;
      }

      // This is the root itself, cast after the loadingPb lookup, so a missing loadingPb is
      // reported before any root type mismatch shows up.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recyclerView;
      View recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new HorizontalListFragmentBinding((ConstraintLayout) rootView, loadingPb, main,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
