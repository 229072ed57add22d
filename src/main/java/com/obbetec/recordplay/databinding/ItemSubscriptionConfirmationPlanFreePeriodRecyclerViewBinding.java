/*
 * Binds the item_subscription_confirmation_plan_free_period_recycler_view layout, holding its
 * ConstraintLayout root and one ImageView, freePeriodImg. Both inflate overloads finish by calling
 * bind, which is the only place an instance is created. That means every binding has passed the
 * child lookup.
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

public final class ItemSubscriptionConfirmationPlanFreePeriodRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView freePeriodImg;

  private ItemSubscriptionConfirmationPlanFreePeriodRecyclerViewBinding(
      @NonNull ConstraintLayout rootView, @NonNull ImageView freePeriodImg) {
    this.rootView = rootView;
    this.freePeriodImg = freePeriodImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionConfirmationPlanFreePeriodRecyclerViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent the inflater has no container to derive layout params from, and the view is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionConfirmationPlanFreePeriodRecyclerViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false here even when attachToParent is true. The explicit addView lets the root
    // be attached only after inflation completes, and a null parent with attachToParent true fails
    // on addView.
    View root = inflater.inflate(R.layout.item_subscription_confirmation_plan_free_period_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionConfirmationPlanFreePeriodRecyclerViewBinding bind(
      @NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // With a single required child, the labelled block has one exit: this lookup failing.
      id = R.id.freePeriodImg;
      ImageView freePeriodImg = ViewBindings.findChildViewById(rootView, id);
      if (freePeriodImg == null) {
        break missingId;
      }

      // The ConstraintLayout cast follows the lookup, so a wrong root type surfaces as
      // ClassCastException only once freePeriodImg has been found.
      return new ItemSubscriptionConfirmationPlanFreePeriodRecyclerViewBinding((ConstraintLayout) rootView,
          freePeriodImg);
    }
    // Converts the failed id into its resource name so the exception text identifies which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
