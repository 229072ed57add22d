/*
 * Binds the item_content_plan layout, a MaterialCardView root holding a Guideline, an ImageView
 * and a TextView, to public fields. Callers obtain it from inflate or by passing an inflated root
 * to bind; both inflate overloads end by calling bind. bind checks horizontalGuide, imageContent
 * and textContent in that order, and the private constructor runs only when all three are present.
 * A missing id leads to a NullPointerException whose message names the resource.
 */
package com.obbetec.recordplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.obbetec.recordplay.R;

public final class ItemContentPlanBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Guideline horizontalGuide;

  @NonNull
  public final ImageView imageContent;

  @NonNull
  public final TextView textContent;

  private ItemContentPlanBinding(@NonNull MaterialCardView rootView,
      @NonNull Guideline horizontalGuide, @NonNull ImageView imageContent,
      @NonNull TextView textContent) {
    this.rootView = rootView;
    this.horizontalGuide = horizontalGuide;
    this.imageContent = imageContent;
    this.textContent = textContent;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContentPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate without a parent passes null here, so layout attributes on the card root are not
    // applied as LayoutParams until the card is added to a container.
    View root = inflater.inflate(R.layout.item_content_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContentPlanBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.horizontalGuide;
      Guideline horizontalGuide = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuide == null) {
        break missingId;
      }

      id = R.id.imageContent;
      ImageView imageContent = ViewBindings.findChildViewById(rootView, id);
      if (imageContent == null) {
        break missingId;
      }

      id = R.id.textContent;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView only after the three children are found, so a root of
      // another type surfaces as a ClassCastException here.
      return new ItemContentPlanBinding((MaterialCardView) rootView, horizontalGuide, imageContent,
          textContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
