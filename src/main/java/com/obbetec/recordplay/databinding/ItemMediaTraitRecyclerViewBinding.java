/*
 * Binds the item_media_trait_recycler_view layout, a ConstraintLayout root with one TextView,
 * traitTxt. inflate passes the new root to bind. bind finds traitTxt or throws a
 * NullPointerException naming the missing ID, so a returned binding never holds a null view.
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

public final class ItemMediaTraitRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView traitTxt;

  private ItemMediaTraitRecyclerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView traitTxt) {
    this.rootView = rootView;
    this.traitTxt = traitTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaTraitRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaTraitRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_media_trait_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaTraitRecyclerViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.traitTxt;
      TextView traitTxt = ViewBindings.findChildViewById(rootView, id);
      if (traitTxt == null) {
        break missingId;
      }

      // The root cast comes last. A root of another class fails with ClassCastException even when
      // traitTxt exists.
      return new ItemMediaTraitRecyclerViewBinding((ConstraintLayout) rootView, traitTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
