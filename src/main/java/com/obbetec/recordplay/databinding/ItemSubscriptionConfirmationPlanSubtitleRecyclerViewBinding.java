/*
 * Binds the item_subscription_confirmation_plan_subtitle_recycler_view layout, holding its
 * ConstraintLayout root and the titleTxt TextView. Both inflate paths end in bind. bind throws if
 * titleTxt is missing and otherwise builds the binding around the given root.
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

public final class ItemSubscriptionConfirmationPlanSubtitleRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleTxt;

  private ItemSubscriptionConfirmationPlanSubtitleRecyclerViewBinding(
      @NonNull ConstraintLayout rootView, @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionConfirmationPlanSubtitleRecyclerViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, so the returned root must still be added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionConfirmationPlanSubtitleRecyclerViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields layout params suited to parent. The
    // addView below performs the attachment only when requested, and requires a non-null parent
    // then.
    View root = inflater.inflate(R.layout.item_subscription_confirmation_plan_subtitle_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionConfirmationPlanSubtitleRecyclerViewBinding bind(
      @NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // This is the only required child, so this lookup is the only way out of the block before
      // the return.
      id = R.id.titleTxt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // The ConstraintLayout cast follows the lookup, so a root of another type throws
      // ClassCastException at this point.
      return new ItemSubscriptionConfirmationPlanSubtitleRecyclerViewBinding((ConstraintLayout) rootView,
          titleTxt);
    }
    // getResourceName converts the id of the failed lookup into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
