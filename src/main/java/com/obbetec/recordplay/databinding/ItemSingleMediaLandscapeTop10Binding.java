/*
 * Wraps an inflated item_single_media_landscape_top10 layout and exposes its root FrameLayout and
 * four child views as typed fields. Both inflate overloads build the view tree and then delegate
 * to bind. bind can also be called directly on a tree that already exists. bind looks each
 * required child up once, so callers read fields instead of searching the hierarchy, and it throws
 * rather than returning a binding with a null field.
 */
package com.obbetec.recordplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.obbetec.recordplay.R;

public final class ItemSingleMediaLandscapeTop10Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns both from one cast of the root.
   */
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatImageView planBadgeImageView;

  @NonNull
  public final TextView position;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  private ItemSingleMediaLandscapeTop10Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout content, @NonNull AppCompatImageView imageView,
      @NonNull AppCompatImageView planBadgeImageView, @NonNull TextView position,
      @NonNull ShimmerFrameLayout shimmerFrameLayout) {
    this.rootView = rootView;
    this.content = content;
    this.imageView = imageView;
    this.planBadgeImageView = planBadgeImageView;
    this.position = position;
    this.shimmerFrameLayout = shimmerFrameLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleMediaLandscapeTop10Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleMediaLandscapeTop10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params that suit
    // parent without adding the view. Attaching is done separately below so both cases share the
    // same bind path, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_single_media_landscape_top10, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleMediaLandscapeTop10Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException before a missing child is reported.
      FrameLayout content = (FrameLayout) rootView;

      // Lookups run in field order and id is reassigned before each one. If imageView and position
      // were both absent, the error would name imageView.
      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.planBadgeImageView;
      AppCompatImageView planBadgeImageView = ViewBindings.findChildViewById(rootView, id);
      if (planBadgeImageView == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.shimmerFrameLayout;
      ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      return new ItemSingleMediaLandscapeTop10Binding((FrameLayout) rootView, content, imageView,
          planBadgeImageView, position, shimmerFrameLayout);
    }
    // getResourceName turns the int id into its readable package:type/entry form, so the message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
