/*
 * Wraps the item_media_detail_header_recycler_view layout in one object, so callers reach its
 * nineteen child views through typed final fields instead of searching for each one. Both inflate
 * overloads inflate the layout and pass the root to bind. bind finds each ID in turn and calls the
 * private constructor only once every view has been found; otherwise it throws, so a returned
 * binding never holds a null field. The object keeps no other state. A caller that already has an
 * inflated view can call bind directly.
 */
package com.obbetec.recordplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennobex.mediaDetail.custom.BlurredImageView;
import com.obbetec.recordplay.R;

public final class ItemMediaDetailHeaderRecyclerViewBinding implements ViewBinding {
  /**
   * This is the layout's top-level view. bind casts the root it is given to this type, so the
   * layout's root element must be a ConstraintLayout or bind fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView addToFavoritesButton;

  @NonNull
  public final AppCompatImageView addToWatchLaterButton;

  @NonNull
  public final BlurredImageView backgroundImageView;

  @NonNull
  public final ConstraintLayout censureContainer;

  @NonNull
  public final ImageView censureImageView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView descriptors;

  @NonNull
  public final TextView detailTextView;

  @NonNull
  public final ImageButton facebookShareButton;

  @NonNull
  public final ImageView gradientImageView;

  /**
   * This and the next two containers are exposed only under their layout IDs. bind still requires
   * all three to be present, and fails the whole binding if one is missing.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final Button purchaseButton;

  @NonNull
  public final Button rentButton;

  @NonNull
  public final ImageButton shareButton;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final ImageButton twitterShareButton;

  @NonNull
  public final ImageButton whatsAppShareButton;

  /**
   * Only bind calls this, after checking that every argument is non-null. Each public field is
   * therefore set once to a found view and never changes.
   */
  private ItemMediaDetailHeaderRecyclerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView addToFavoritesButton,
      @NonNull AppCompatImageView addToWatchLaterButton,
      @NonNull BlurredImageView backgroundImageView, @NonNull ConstraintLayout censureContainer,
      @NonNull ImageView censureImageView, @NonNull TextView descriptionTextView,
      @NonNull TextView descriptors, @NonNull TextView detailTextView,
      @NonNull ImageButton facebookShareButton, @NonNull ImageView gradientImageView,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout5,
      @NonNull LinearLayout linearLayout9, @NonNull Button purchaseButton,
      @NonNull Button rentButton, @NonNull ImageButton shareButton, @NonNull TextView titleTxt,
      @NonNull ImageButton twitterShareButton, @NonNull ImageButton whatsAppShareButton) {
    this.rootView = rootView;
    this.addToFavoritesButton = addToFavoritesButton;
    this.addToWatchLaterButton = addToWatchLaterButton;
    this.backgroundImageView = backgroundImageView;
    this.censureContainer = censureContainer;
    this.censureImageView = censureImageView;
    this.descriptionTextView = descriptionTextView;
    this.descriptors = descriptors;
    this.detailTextView = detailTextView;
    this.facebookShareButton = facebookShareButton;
    this.gradientImageView = gradientImageView;
    this.linearLayout = linearLayout;
    this.linearLayout5 = linearLayout5;
    this.linearLayout9 = linearLayout9;
    this.purchaseButton = purchaseButton;
    this.rentButton = rentButton;
    this.shareButton = shareButton;
    this.titleTxt = titleTxt;
    this.twitterShareButton = twitterShareButton;
    this.whatsAppShareButton = whatsAppShareButton;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast. It returns
   * the same instance for the whole life of the binding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent. The root then gets no layout params from
   * a parent, and it is not attached anywhere.
   */
  @NonNull
  public static ItemMediaDetailHeaderRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaDetailHeaderRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build the root's layout
    // params for that parent's type without adding the view yet.
    View root = inflater.inflate(R.layout.item_media_detail_header_recycler_view, parent, false);
    // Attaching is done by hand after inflating. Callers that pass true must supply a non-null
    // parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. A missing child therefore throws even though the root may
    // already be inside parent.
    return bind(root);
  }

  /**
   * Finds the nineteen required children under rootView in a fixed order and builds the binding
   * only if all of them are found. The root itself is not looked up by ID; it is only cast.
   */
  @NonNull
  public static ItemMediaDetailHeaderRecyclerViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // The labeled block works as an early exit. Each break skips the constructor call and goes to
    // the error path, with id still holding the lookup that failed.
    missingId: {
      // id is set before each lookup so that, after a break, it names the view just searched for.
      // The order of these steps decides which ID is reported when several are missing.
      id = R.id.addToFavoritesButton;
      AppCompatImageView addToFavoritesButton = ViewBindings.findChildViewById(rootView, id);
      if (addToFavoritesButton == null) {
        break missingId;
      }

      id = R.id.addToWatchLaterButton;
      AppCompatImageView addToWatchLaterButton = ViewBindings.findChildViewById(rootView, id);
      if (addToWatchLaterButton == null) {
        break missingId;
      }

      id = R.id.backgroundImageView;
      BlurredImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.censureContainer;
      ConstraintLayout censureContainer = ViewBindings.findChildViewById(rootView, id);
      if (censureContainer == null) {
        break missingId;
      }

      id = R.id.censureImageView;
      ImageView censureImageView = ViewBindings.findChildViewById(rootView, id);
      if (censureImageView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.descriptors;
      TextView descriptors = ViewBindings.findChildViewById(rootView, id);
      if (descriptors == null) {
        break missingId;
      }

      id = R.id.detailTextView;
      TextView detailTextView = ViewBindings.findChildViewById(rootView, id);
      if (detailTextView == null) {
        break missingId;
      }

      id = R.id.facebookShareButton;
      ImageButton facebookShareButton = ViewBindings.findChildViewById(rootView, id);
      if (facebookShareButton == null) {
        break missingId;
      }

      id = R.id.gradientImageView;
      ImageView gradientImageView = ViewBindings.findChildViewById(rootView, id);
      if (gradientImageView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = R.id.purchaseButton;
      Button purchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (purchaseButton == null) {
        break missingId;
      }

      id = R.id.rentButton;
      Button rentButton = ViewBindings.findChildViewById(rootView, id);
      if (rentButton == null) {
        break missingId;
      }

      id = R.id.shareButton;
      ImageButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      id = R.id.twitterShareButton;
      ImageButton twitterShareButton = ViewBindings.findChildViewById(rootView, id);
      if (twitterShareButton == null) {
        break missingId;
      }

      id = R.id.whatsAppShareButton;
      ImageButton whatsAppShareButton = ViewBindings.findChildViewById(rootView, id);
      if (whatsAppShareButton == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast to ConstraintLayout happens here, so a
      // root of another type fails only after all children were found.
      return new ItemMediaDetailHeaderRecyclerViewBinding((ConstraintLayout) rootView,
          addToFavoritesButton, addToWatchLaterButton, backgroundImageView, censureContainer,
          censureImageView, descriptionTextView, descriptors, detailTextView, facebookShareButton,
          gradientImageView, linearLayout, linearLayout5, linearLayout9, purchaseButton, rentButton,
          shareButton, titleTxt, twitterShareButton, whatsAppShareButton);
    }
    // getResourceName turns the numeric ID back into its package:id/name form. If only the rent
    // button were missing, for example, the message would end in id/rentButton, naming the view
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
