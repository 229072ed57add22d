/*
 * Binds the item_subscription_confirmation_plan_feature_recycler_view layout to an object holding
 * its ConstraintLayout root, a checkmark ImageView and a value TextView. Each inflate overload
 * ends in bind, which resolves both children before constructing the instance. bind can also wrap
 * a view tree inflated elsewhere.
 */
package com.obbetec.recordplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetec.recordplay.R;

public final class ItemSubscriptionConfirmationPlanFeatureRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkmarkImg;

  @NonNull
  public final TextView valueTxt;

  private ItemSubscriptionConfirmationPlanFeatureRecyclerViewBinding(
      @NonNull ConstraintLayout rootView, @NonNull ImageView checkmarkImg,
      @NonNull TextView valueTxt) {
    this.rootView = rootView;
    this.checkmarkImg = checkmarkImg;
    this.valueTxt = valueTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionConfirmationPlanFeatureRecyclerViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the returned root is detached and has no
    // container-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionConfirmationPlanFeatureRecyclerViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params that match parent.
    // The addView below attaches the view only when asked, and at that point parent must not be
    // null.
    View root = inflater.inflate(R.layout.item_subscription_confirmation_plan_feature_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionConfirmationPlanFeatureRecyclerViewBinding bind(
      @NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // checkmarkImg is looked up first, so when both children are missing the exception names
      // checkmarkImg.
      id = R.id.checkmarkImg;
      ImageView checkmarkImg = ViewBindings.findChildViewById(rootView, id);
      if (checkmarkImg == null) {
        break missingId;
      }

      id = R.id.valueTxt;
      TextView valueTxt = ViewBindings.findChildViewById(rootView, id);
      if (valueTxt == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed. A root that is not a ConstraintLayout
      // then fails with ClassCastException rather than with the missing-view message.
      return new ItemSubscriptionConfirmationPlanFeatureRecyclerViewBinding((ConstraintLayout) rootView,
          checkmarkImg, valueTxt);
    }
    // Reached only through a break, so id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
