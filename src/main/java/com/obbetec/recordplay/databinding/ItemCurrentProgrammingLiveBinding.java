/*
 * Binds the item_current_programming_live layout, whose root is a MaterialCardView, to nine typed
 * fields: an inner card, two image views, a content ConstraintLayout, three TextViews, a
 * LinearProgressIndicator and a nested PillFilterItemLayoutBinding. Both inflate overloads end by
 * calling bind, which looks the children up in field order and stops at the first one missing. The
 * tag child is not stored as a view but wrapped in its own binding, so its inner views are reached
 * through tag rather than through this class. The binding is built only when all nine lookups and
 * the nested bind return.
 */
package com.obbetec.recordplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.obbetec.recordplay.R;

public final class ItemCurrentProgrammingLiveBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * cardImageView is a MaterialCardView inside the root MaterialCardView; getRoot returns the
   * outer card, and this field holds the inner one.
   */
  @NonNull
  public final MaterialCardView cardImageView;

  @NonNull
  public final AppCompatImageView censureImageView;

  @NonNull
  public final ConstraintLayout currentProgrammingContent;

  @NonNull
  public final TextView duration;

  @NonNull
  public final AppCompatImageView liveImage;

  @NonNull
  public final TextView programTitle;

  @NonNull
  public final LinearProgressIndicator progressDuration;

  @NonNull
  public final TextView startEndHour;

  /**
   * A nested binding, not a view: callers reach the included layout's views as the fields of tag,
   * and its root through tag.getRoot().
   */
  @NonNull
  public final PillFilterItemLayoutBinding tag;

  private ItemCurrentProgrammingLiveBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardImageView, @NonNull AppCompatImageView censureImageView,
      @NonNull ConstraintLayout currentProgrammingContent, @NonNull TextView duration,
      @NonNull AppCompatImageView liveImage, @NonNull TextView programTitle,
      @NonNull LinearProgressIndicator progressDuration, @NonNull TextView startEndHour,
      @NonNull PillFilterItemLayoutBinding tag) {
    this.rootView = rootView;
    this.cardImageView = cardImageView;
    this.censureImageView = censureImageView;
    this.currentProgrammingContent = currentProgrammingContent;
    this.duration = duration;
    this.liveImage = liveImage;
    this.programTitle = programTitle;
    this.progressDuration = progressDuration;
    this.startEndHour = startEndHour;
    this.tag = tag;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrentProgrammingLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrentProgrammingLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_current_programming_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrentProgrammingLiveBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Nine lookups share one exit, and whichever lookup first returns null leaves id set to its
    // own resource id. For example, a layout lacking both duration and liveImage reports only
    // duration, because the duration check comes first.
    missingId: {
      id = R.id.cardImageView;
      MaterialCardView cardImageView = ViewBindings.findChildViewById(rootView, id);
      if (cardImageView == null) {
        break missingId;
      }

      id = R.id.censureImageView;
      AppCompatImageView censureImageView = ViewBindings.findChildViewById(rootView, id);
      if (censureImageView == null) {
        break missingId;
      }

      id = R.id.currentProgrammingContent;
      ConstraintLayout currentProgrammingContent = ViewBindings.findChildViewById(rootView, id);
      if (currentProgrammingContent == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.liveImage;
      AppCompatImageView liveImage = ViewBindings.findChildViewById(rootView, id);
      if (liveImage == null) {
        break missingId;
      }

      id = R.id.programTitle;
      TextView programTitle = ViewBindings.findChildViewById(rootView, id);
      if (programTitle == null) {
        break missingId;
      }

      id = R.id.progressDuration;
      LinearProgressIndicator progressDuration = ViewBindings.findChildViewById(rootView, id);
      if (progressDuration == null) {
        break missingId;
      }

      id = R.id.startEndHour;
      TextView startEndHour = ViewBindings.findChildViewById(rootView, id);
      if (startEndHour == null) {
        break missingId;
      }

      id = R.id.tag;
      // Found as a plain View; its typed children come from the nested binding built next.
      View tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }
      // The nested bind runs only after tag is found, and any exception it throws passes straight
      // out of this method without reaching the missing-id message below.
      PillFilterItemLayoutBinding binding_tag = PillFilterItemLayoutBinding.bind(tag);

      // The nested binding, not the raw tag view, goes into the tag field.
      return new ItemCurrentProgrammingLiveBinding((MaterialCardView) rootView, cardImageView,
          censureImageView, currentProgrammingContent, duration, liveImage, programTitle,
          progressDuration, startEndHour, binding_tag);
    }
    // Reached only by a break, when one of the nine ids in this block was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
