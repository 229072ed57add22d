/*
 * Binds the item_subscription_group_recycler_view layout, whose root is a MaterialCardView holding
 * a background ImageView and two TextViews, planNameTxt and priceTxt. inflate creates the view
 * tree and then calls bind, which looks up all three children in turn. bind throws for the first
 * one that is absent, so every returned binding has all fields non-null.
 */
package com.obbetec.recordplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.obbetec.recordplay.R;

public final class ItemSubscriptionGroupRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView backgroundImg;

  @NonNull
  public final TextView planNameTxt;

  @NonNull
  public final TextView priceTxt;

  private ItemSubscriptionGroupRecyclerViewBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView backgroundImg, @NonNull TextView planNameTxt,
      @NonNull TextView priceTxt) {
    this.rootView = rootView;
    this.backgroundImg = backgroundImg;
    this.planNameTxt = planNameTxt;
    this.priceTxt = priceTxt;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionGroupRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the card detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionGroupRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build matching layout params. Attachment happens through the
    // addView below, and only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_subscription_group_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionGroupRecyclerViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run backgroundImg, then planNameTxt, then priceTxt. If planNameTxt and priceTxt
      // were both missing, the exception would name planNameTxt.
      id = R.id.backgroundImg;
      ImageView backgroundImg = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImg == null) {
        break missingId;
      }

      id = R.id.planNameTxt;
      TextView planNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (planNameTxt == null) {
        break missingId;
      }

      id = R.id.priceTxt;
      TextView priceTxt = ViewBindings.findChildViewById(rootView, id);
      if (priceTxt == null) {
        break missingId;
      }

      // The MaterialCardView cast runs only after all three lookups succeed. A root of another
      // type therefore throws ClassCastException rather than the missing-view exception.
      return new ItemSubscriptionGroupRecyclerViewBinding((MaterialCardView) rootView, backgroundImg,
          planNameTxt, priceTxt);
    }
    // id still holds the id from the lookup that broke out of the block, and getResourceName makes
    // it readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
