/*
 * Binds the item_subscription_confirmation_plan_image_recycler_view layout, exposing its
 * ConstraintLayout root and one ImageView, backgroundImg. Both inflate overloads hand the new tree
 * to bind, which checks that backgroundImg is present before creating the binding. A binding is
 * therefore only created around a complete layout.
 */
package com.obbetec.recordplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetec.recordplay.R;

public final class ItemSubscriptionConfirmationPlanImageRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImg;

  private ItemSubscriptionConfirmationPlanImageRecyclerViewBinding(
      @NonNull ConstraintLayout rootView, @NonNull ImageView backgroundImg) {
    this.rootView = rootView;
    this.backgroundImg = backgroundImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionConfirmationPlanImageRecyclerViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is supplied, so no layout params are derived from a container and the root is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionConfirmationPlanImageRecyclerViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false during inflation, and the view is added separately when attachToParent
    // is true. That path calls parent.addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_subscription_confirmation_plan_image_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionConfirmationPlanImageRecyclerViewBinding bind(
      @NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Only one child is required, so this lookup is the sole reason the labelled block can be
      // left early.
      id = R.id.backgroundImg;
      ImageView backgroundImg = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImg == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after the lookup, so an unexpected root type fails with
      // ClassCastException only once backgroundImg has been found.
      return new ItemSubscriptionConfirmationPlanImageRecyclerViewBinding((ConstraintLayout) rootView,
          backgroundImg);
    }
    // getResourceName maps the failed id to its readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
