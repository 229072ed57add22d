/*
 * Binds the programming panel layout for leanback live-by-group: a ConstraintLayout root with an
 * image, a RecyclerView and a guideline. inflate creates the tree and calls bind. bind fetches the
 * three children in order and builds the holder, or throws a NullPointerException naming the first
 * missing ID.
 */
package com.obbetec.recordplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetec.recordplay.R;

public final class FragmentLeanbackLiveByGroupProgrammingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView liveImage;

  @NonNull
  public final RecyclerView rvProgramming;

  @NonNull
  public final Guideline verticalGuide60;

  private FragmentLeanbackLiveByGroupProgrammingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView liveImage, @NonNull RecyclerView rvProgramming,
      @NonNull Guideline verticalGuide60) {
    this.rootView = rootView;
    this.liveImage = liveImage;
    this.rvProgramming = rvProgramming;
    this.verticalGuide60 = verticalGuide60;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeanbackLiveByGroupProgrammingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeanbackLiveByGroupProgrammingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false to get matching layout params without adding
    // the view. The manual add below runs only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_leanback_live_by_group_programming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeanbackLiveByGroupProgrammingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order liveImage, rvProgramming, verticalGuide60. For example, if
    // liveImage exists but rvProgramming does not, the break leaves id at R.id.rvProgramming and
    // verticalGuide60 is never checked.
    missingId: {
      id = R.id.liveImage;
      AppCompatImageView liveImage = ViewBindings.findChildViewById(rootView, id);
      if (liveImage == null) {
        break missingId;
      }

      id = R.id.rvProgramming;
      RecyclerView rvProgramming = ViewBindings.findChildViewById(rootView, id);
      if (rvProgramming == null) {
        break missingId;
      }

      id = R.id.verticalGuide60;
      Guideline verticalGuide60 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuide60 == null) {
        break missingId;
      }

      // The root cast happens after all three lookups, so a wrong root type surfaces only once the
      // children are found.
      return new FragmentLeanbackLiveByGroupProgrammingBinding((ConstraintLayout) rootView,
          liveImage, rvProgramming, verticalGuide60);
    }
    // Failure path only, naming the ID left in id by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
