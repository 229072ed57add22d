/*
 * Binds the item_banner_list layout, whose root is a MaterialCardView, to typed fields for a
 * LinearLayout of dots, a Guideline and a view with id recyclerView. Both inflate overloads
 * resolve the layout's children by calling bind. bind builds the binding only after all three ids
 * are found, so the fields are never null. The first id not found is named in the
 * NullPointerException that bind throws.
 */
package com.obbetec.recordplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.obbetec.recordplay.R;

public final class ItemBannerListBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout dotsView;

  @NonNull
  public final Guideline guideHorizontal;

  /**
   * Typed as plain View, so bind accepts whatever class the layout puts under this id; callers
   * must cast it themselves before using list-specific methods.
   */
  @NonNull
  public final View recyclerView;

  private ItemBannerListBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout dotsView, @NonNull Guideline guideHorizontal,
      @NonNull View recyclerView) {
    this.rootView = rootView;
    this.dotsView = dotsView;
    this.guideHorizontal = guideHorizontal;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below, not by the inflater, so both inflate
    // overloads share one attach rule.
    View root = inflater.inflate(R.layout.item_banner_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in field order; the first null stops the rest and leaves id at the failed
    // lookup's value.
    missingId: {
      id = R.id.dotsView;
      LinearLayout dotsView = ViewBindings.findChildViewById(rootView, id);
      if (dotsView == null) {
        break missingId;
      }

      id = R.id.guideHorizontal;
      Guideline guideHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (guideHorizontal == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      View recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ItemBannerListBinding((MaterialCardView) rootView, dotsView, guideHorizontal,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
