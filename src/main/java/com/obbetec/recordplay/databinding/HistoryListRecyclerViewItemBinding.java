/*
 * Binds the history_list_recycler_view_item layout, whose root is a ShimmerFrameLayout. bind looks
 * up five children in order: cover image, genre, more-information text, rating image and title.
 * Whichever of them is absent first gets named in the thrown NullPointerException. The root also
 * serves as the shimmerFrameLayout field, so callers reach the shimmer container and the item root
 * through the same object.
 */
package com.obbetec.recordplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.obbetec.recordplay.R;

public final class HistoryListRecyclerViewItemBinding implements ViewBinding {
  /**
   * The root is declared as a ShimmerFrameLayout, so getRoot returns that type and callers can use
   * it without a cast.
   */
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final AppCompatImageView coverImageView;

  @NonNull
  public final TextView genreTextView;

  @NonNull
  public final TextView moreInformationTextView;

  @NonNull
  public final AppCompatImageView ratingImageView;

  /**
   * This is the same object as rootView, found by casting the root rather than by an ID lookup.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final TextView titleTxt;

  private HistoryListRecyclerViewItemBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull AppCompatImageView coverImageView, @NonNull TextView genreTextView,
      @NonNull TextView moreInformationTextView, @NonNull AppCompatImageView ratingImageView,
      @NonNull ShimmerFrameLayout shimmerFrameLayout, @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.coverImageView = coverImageView;
    this.genreTextView = genreTextView;
    this.moreInformationTextView = moreInformationTextView;
    this.ratingImageView = ratingImageView;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryListRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the item root gets no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryListRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for its layout params without attaching, then attaches explicitly;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.history_list_recycler_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryListRecyclerViewItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The order of lookups decides which ID is reported: a missing coverImageView is named even
      // if titleTxt is also absent.
      id = R.id.coverImageView;
      AppCompatImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.genreTextView;
      TextView genreTextView = ViewBindings.findChildViewById(rootView, id);
      if (genreTextView == null) {
        break missingId;
      }

      id = R.id.moreInformationTextView;
      TextView moreInformationTextView = ViewBindings.findChildViewById(rootView, id);
      if (moreInformationTextView == null) {
        break missingId;
      }

      id = R.id.ratingImageView;
      AppCompatImageView ratingImageView = ViewBindings.findChildViewById(rootView, id);
      if (ratingImageView == null) {
        break missingId;
      }

      // This cast comes after four lookups, so a root that is not a ShimmerFrameLayout but lacks
      // coverImageView reports the missing ID instead of a ClassCastException.
      ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) rootView;

      id = R.id.titleTxt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      return new HistoryListRecyclerViewItemBinding((ShimmerFrameLayout) rootView, coverImageView,
          genreTextView, moreInformationTextView, ratingImageView, shimmerFrameLayout, titleTxt);
    }
    // A missing titleTxt, for example, gives "Missing required view with ID:
    // com.obbetec.recordplay:id/titleTxt".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
