/*
 * Binds the item_media_landscape_list layout: a ConstraintLayout root holding a progress bar, a
 * list view, a section image and a title. Inflating always goes through bind. bind finds the four
 * children in order, stops at the first missing one and throws with its resource name. On success,
 * the private constructor stores them in final fields that never change.
 */
package com.obbetec.recordplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetec.recordplay.R;

public final class ItemMediaLandscapeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loadingPb;

  /**
   * Typed only as View, so callers must cast it to use any list-specific methods. bind checks only
   * that a view with this ID exists, not what class it is.
   */
  @NonNull
  public final View recyclerView;

  @NonNull
  public final ImageView sectionImg;

  @NonNull
  public final TextView titleTxt;

  private ItemMediaLandscapeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar loadingPb, @NonNull View recyclerView, @NonNull ImageView sectionImg,
      @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.loadingPb = loadingPb;
    this.recyclerView = recyclerView;
    this.sectionImg = sectionImg;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaLandscapeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaLandscapeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to build layout params. The view is added below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_media_landscape_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaLandscapeListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // If loadingPb is missing, for example, the first break leaves id equal to R.id.loadingPb, and
    // the later lookups never run.
    missingId: {
      id = R.id.loadingPb;
      ProgressBar loadingPb = ViewBindings.findChildViewById(rootView, id);
      if (loadingPb == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      View recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sectionImg;
      ImageView sectionImg = ViewBindings.findChildViewById(rootView, id);
      if (sectionImg == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when all four children exist.
      return new ItemMediaLandscapeListBinding((ConstraintLayout) rootView, loadingPb, recyclerView,
          sectionImg, titleTxt);
    }
    // Converts the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
