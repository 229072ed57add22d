/*
 * Binds the activity_profile_selection layout, whose root is a NestedScrollView, to typed fields.
 * bind requires three views and treats appCompatImageView as optional, so only that field may be
 * null after binding.
 */
package com.obbetec.recordplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetec.recordplay.R;

public final class ActivityProfileSelectionBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView because bind casts the root to that class; a root of any other class
   * fails with ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * May be null after bind, so callers must check it before use.
   */
  @Nullable
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final AppCompatTextView messageEditProfileTxt;

  @NonNull
  public final RecyclerView profileRecyclerView;

  @NonNull
  public final AppCompatTextView titleSelectProfileTxt;

  private ActivityProfileSelectionBinding(@NonNull NestedScrollView rootView,
      @Nullable AppCompatImageView appCompatImageView,
      @NonNull AppCompatTextView messageEditProfileTxt,
      @NonNull RecyclerView profileRecyclerView,
      @NonNull AppCompatTextView titleSelectProfileTxt) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.messageEditProfileTxt = messageEditProfileTxt;
    this.profileRecyclerView = profileRecyclerView;
    this.titleSelectProfileTxt = titleSelectProfileTxt;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params without attaching, so bind receives the layout
    // root rather than the container.
    View root = inflater.inflate(R.layout.activity_profile_selection, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileSelectionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Optional view: not present in every layout variant.
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView,
          R.id.appCompatImageView);

      // The optional image lookup above never sets id and never breaks, so its absence cannot
      // produce the exception; the checks that can fail begin here.
      id = R.id.messageEditProfileTxt;
      AppCompatTextView messageEditProfileTxt = ViewBindings.findChildViewById(rootView, id);
      if (messageEditProfileTxt == null) {
        break missingId;
      }

      id = R.id.profileRecyclerView;
      RecyclerView profileRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (profileRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleSelectProfileTxt;
      AppCompatTextView titleSelectProfileTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleSelectProfileTxt == null) {
        break missingId;
      }

      // All three required views were found; the possibly null image is passed through unchanged.
      return new ActivityProfileSelectionBinding((NestedScrollView) rootView, appCompatImageView,
          messageEditProfileTxt, profileRecyclerView, titleSelectProfileTxt);
    }
    // id holds whichever of the three required IDs failed first, in the order looked up above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
