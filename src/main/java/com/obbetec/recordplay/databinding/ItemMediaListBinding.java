/*
 * Binds the item_media_list layout: a ConstraintLayout root with an empty-state text, a list view,
 * a section image and a title. Each inflate overload passes the new root to bind. bind checks the
 * four IDs in order and throws a NullPointerException naming the first one it cannot find. Only a
 * complete set reaches the private constructor, so every field of a returned binding is non-null
 * and final.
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

public final class ItemMediaListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyStateTxt;

  /**
   * Declared as View, so code that needs list behaviour must cast it. The lookup accepts any view
   * carrying this ID.
   */
  @NonNull
  public final View recyclerView;

  @NonNull
  public final ImageView sectionImg;

  @NonNull
  public final TextView titleTxt;

  private ItemMediaListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyStateTxt, @NonNull View recyclerView, @NonNull ImageView sectionImg,
      @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.emptyStateTxt = emptyStateTxt;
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
  public static ItemMediaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is left to the check below, and that check
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_media_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // If emptyStateTxt is missing, for example, the break happens at the first step with id still
    // R.id.emptyStateTxt, and none of the other three lookups runs.
    missingId: {
      id = R.id.emptyStateTxt;
      TextView emptyStateTxt = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateTxt == null) {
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

      // Runs only after all four lookups succeed. The cast to ConstraintLayout fails if the layout
      // root is another type.
      return new ItemMediaListBinding((ConstraintLayout) rootView, emptyStateTxt, recyclerView,
          sectionImg, titleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
