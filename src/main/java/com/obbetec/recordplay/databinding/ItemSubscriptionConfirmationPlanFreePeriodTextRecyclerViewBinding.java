/*
 * Binds the item_subscription_confirmation_plan_free_period_text_recycler_view layout, exposing
 * its ConstraintLayout root and the freePeriodBanner TextView. inflate creates the view tree and
 * then calls bind. bind checks that the banner exists before building the instance, so the field
 * is never null on a returned binding.
 */
package com.obbetec.recordplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetec.recordplay.R;

public final class ItemSubscriptionConfirmationPlanFreePeriodTextRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView freePeriodBanner;

  private ItemSubscriptionConfirmationPlanFreePeriodTextRecyclerViewBinding(
      @NonNull ConstraintLayout rootView, @NonNull TextView freePeriodBanner) {
    this.rootView = rootView;
    this.freePeriodBanner = freePeriodBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionConfirmationPlanFreePeriodTextRecyclerViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent. The caller owns attaching getRoot() afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionConfirmationPlanFreePeriodTextRecyclerViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root's layout params are created for it. Attachment is
    // deferred to the addView call below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_subscription_confirmation_plan_free_period_text_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionConfirmationPlanFreePeriodTextRecyclerViewBinding bind(
      @NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The lookup searches only inside rootView, so a freePeriodBanner elsewhere in the window
      // does not satisfy it.
      id = R.id.freePeriodBanner;
      TextView freePeriodBanner = ViewBindings.findChildViewById(rootView, id);
      if (freePeriodBanner == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after the lookup succeeds, so a root of another type
      // throws ClassCastException here.
      return new ItemSubscriptionConfirmationPlanFreePeriodTextRecyclerViewBinding((ConstraintLayout) rootView,
          freePeriodBanner);
    }
    // id is the only value carried out of the block, and its resource name becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
