/*
 * Holds typed references to the views of the item_account_subscription_recycler_view layout, which
 * has a ConstraintLayout root with six TextViews and one LinearLayout. Callers either inflate the
 * layout through one of the two inflate methods or pass an already inflated view to bind. Both
 * inflate overloads end by calling bind, which resolves every child by id before the private
 * constructor runs. The constructor is reached only once all seven lookups succeed, so every
 * public field is non-null for the binding's lifetime. A layout lacking any of the ids makes bind
 * throw a NullPointerException naming the first missing id.
 */
package com.obbetec.recordplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetec.recordplay.R;

public final class ItemAccountSubscriptionRecyclerViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelPlanTxt;

  @NonNull
  public final LinearLayout contentDetailsGroup;

  @NonNull
  public final TextView nextPaymentDateTxt;

  @NonNull
  public final TextView paymentMethodTxt;

  @NonNull
  public final TextView subscribeTxt;

  @NonNull
  public final TextView subscriptionNameTxt;

  @NonNull
  public final TextView textView;

  private ItemAccountSubscriptionRecyclerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelPlanTxt, @NonNull LinearLayout contentDetailsGroup,
      @NonNull TextView nextPaymentDateTxt, @NonNull TextView paymentMethodTxt,
      @NonNull TextView subscribeTxt, @NonNull TextView subscriptionNameTxt,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.cancelPlanTxt = cancelPlanTxt;
    this.contentDetailsGroup = contentDetailsGroup;
    this.nextPaymentDateTxt = nextPaymentDateTxt;
    this.paymentMethodTxt = paymentMethodTxt;
    this.subscribeTxt = subscribeTxt;
    this.subscriptionNameTxt = subscriptionNameTxt;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountSubscriptionRecyclerViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root's layout attributes are not turned into
    // LayoutParams, so use the three-argument form when the item will sit in a RecyclerView or
    // other container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountSubscriptionRecyclerViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes can become LayoutParams for it.
    // Attaching happens only through the explicit addView below, so when attachToParent is false
    // the returned root is not yet in the hierarchy, as a RecyclerView adapter needs.
    View root = inflater.inflate(R.layout.item_account_subscription_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountSubscriptionRecyclerViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the return to the error path, with id
    // still holding the id that failed. For example, if cancelPlanTxt is found but
    // contentDetailsGroup is not, id equals R.id.contentDetailsGroup when the block is left.
    missingId: {
      id = R.id.cancelPlanTxt;
      TextView cancelPlanTxt = ViewBindings.findChildViewById(rootView, id);
      if (cancelPlanTxt == null) {
        break missingId;
      }

      id = R.id.contentDetailsGroup;
      LinearLayout contentDetailsGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentDetailsGroup == null) {
        break missingId;
      }

      id = R.id.nextPaymentDateTxt;
      TextView nextPaymentDateTxt = ViewBindings.findChildViewById(rootView, id);
      if (nextPaymentDateTxt == null) {
        break missingId;
      }

      id = R.id.paymentMethodTxt;
      TextView paymentMethodTxt = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodTxt == null) {
        break missingId;
      }

      id = R.id.subscribeTxt;
      TextView subscribeTxt = ViewBindings.findChildViewById(rootView, id);
      if (subscribeTxt == null) {
        break missingId;
      }

      id = R.id.subscriptionNameTxt;
      TextView subscriptionNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionNameTxt == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout fails
      // here with a ClassCastException after all children were found.
      return new ItemAccountSubscriptionRecyclerViewBinding((ConstraintLayout) rootView,
          cancelPlanTxt, contentDetailsGroup, nextPaymentDateTxt, paymentMethodTxt, subscribeTxt,
          subscriptionNameTxt, textView);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
