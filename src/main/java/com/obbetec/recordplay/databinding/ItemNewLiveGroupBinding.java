/*
 * Binds the item_new_live_group layout, exposing a card, a frame container and an image under a
 * ConstraintLayout root. Both inflate overloads end in bind. bind resolves the three IDs in the
 * order card, container, image and reports the first missing one by resource name. Only a complete
 * set reaches the private constructor. The fields are final, and the class keeps no other state.
 */
package com.obbetec.recordplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.obbetec.recordplay.R;

public final class ItemNewLiveGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView liveGroupCard;

  @NonNull
  public final FrameLayout liveGroupContainer;

  @NonNull
  public final AppCompatImageView liveGroupImage;

  private ItemNewLiveGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView liveGroupCard, @NonNull FrameLayout liveGroupContainer,
      @NonNull AppCompatImageView liveGroupImage) {
    this.rootView = rootView;
    this.liveGroupCard = liveGroupCard;
    this.liveGroupContainer = liveGroupContainer;
    this.liveGroupImage = liveGroupImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewLiveGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the view to parent afterwards only when
   * attachToParent is true. In that case parent must not be null.
   */
  @NonNull
  public static ItemNewLiveGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_new_live_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewLiveGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // If both liveGroupContainer and liveGroupImage are absent, only liveGroupContainer is
    // reported, because its check comes first and breaks out of the block.
    missingId: {
      id = R.id.liveGroupCard;
      MaterialCardView liveGroupCard = ViewBindings.findChildViewById(rootView, id);
      if (liveGroupCard == null) {
        break missingId;
      }

      id = R.id.liveGroupContainer;
      FrameLayout liveGroupContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveGroupContainer == null) {
        break missingId;
      }

      id = R.id.liveGroupImage;
      AppCompatImageView liveGroupImage = ViewBindings.findChildViewById(rootView, id);
      if (liveGroupImage == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The root must be a ConstraintLayout for the
      // cast to pass.
      return new ItemNewLiveGroupBinding((ConstraintLayout) rootView, liveGroupCard,
          liveGroupContainer, liveGroupImage);
    }
    // Turns the numeric ID left in id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
