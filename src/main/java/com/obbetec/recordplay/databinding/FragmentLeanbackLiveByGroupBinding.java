/*
 * Binds the leanback live-by-group screen. Its ConstraintLayout root holds cards, a pill filter, a
 * loading bar, an image, text, a button, two guidelines, a Group and two included rows that get
 * their own nested bindings. inflate builds the tree and passes the root to bind. bind resolves
 * twelve children in a fixed order and constructs the holder only once all are found. The first
 * absent ID stops the lookups and is named in a NullPointerException.
 */
package com.obbetec.recordplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.obbetec.recordplay.R;
import com.obbetec.recordplay.specifics.redesignOnAir.liveByGroup.component.PillListFilter;

public final class FragmentLeanbackLiveByGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardChannelContent;

  /**
   * contentGroup holds the ConstraintLayout Group helper. It is resolved by ID under the root like
   * any other child, and the holder requires it.
   */
  @NonNull
  public final Group contentGroup;

  /**
   * currentLive and futureLive are nested bindings wrapping the included layouts, not the included
   * views themselves. The views are reached through each nested binding's getRoot().
   */
  @NonNull
  public final ItemCurrentProgrammingLiveBinding currentLive;

  @NonNull
  public final ItemFutureProgrammingLiveBinding futureLive;

  @NonNull
  public final ProgressBar liveGroupLoading;

  @NonNull
  public final AppCompatImageView liveImage;

  @NonNull
  public final PillListFilter pillList;

  @NonNull
  public final TextView seeProgramming;

  @NonNull
  public final MaterialCardView seeProgrammingCard;

  @NonNull
  public final Guideline verticalGuide45;

  @NonNull
  public final Guideline verticalGuide80;

  @NonNull
  public final MaterialButton watchNowButton;

  private FragmentLeanbackLiveByGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardChannelContent, @NonNull Group contentGroup,
      @NonNull ItemCurrentProgrammingLiveBinding currentLive,
      @NonNull ItemFutureProgrammingLiveBinding futureLive,
      @NonNull ProgressBar liveGroupLoading, @NonNull AppCompatImageView liveImage,
      @NonNull PillListFilter pillList, @NonNull TextView seeProgramming,
      @NonNull MaterialCardView seeProgrammingCard, @NonNull Guideline verticalGuide45,
      @NonNull Guideline verticalGuide80, @NonNull MaterialButton watchNowButton) {
    this.rootView = rootView;
    this.cardChannelContent = cardChannelContent;
    this.contentGroup = contentGroup;
    this.currentLive = currentLive;
    this.futureLive = futureLive;
    this.liveGroupLoading = liveGroupLoading;
    this.liveImage = liveImage;
    this.pillList = pillList;
    this.seeProgramming = seeProgramming;
    this.seeProgrammingCard = seeProgrammingCard;
    this.verticalGuide45 = verticalGuide45;
    this.verticalGuide80 = verticalGuide80;
    this.watchNowButton = watchNowButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeanbackLiveByGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeanbackLiveByGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so layout params match the parent's type
    // without adding the view. The add happens only when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_leanback_live_by_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeanbackLiveByGroupBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order inside this labelled block. For example, if
    // cardChannelContent and contentGroup are found but currentLive is absent, id is
    // R.id.currentLive when the break fires. The message then names currentLive, and the nine
    // later IDs are never tried.
    missingId: {
      id = R.id.cardChannelContent;
      MaterialCardView cardChannelContent = ViewBindings.findChildViewById(rootView, id);
      if (cardChannelContent == null) {
        break missingId;
      }

      id = R.id.contentGroup;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.currentLive;
      // The included row is fetched as a plain View. ItemCurrentProgrammingLiveBinding.bind runs
      // only after the null check, so it is never handed null.
      View currentLive = ViewBindings.findChildViewById(rootView, id);
      if (currentLive == null) {
        break missingId;
      }
      ItemCurrentProgrammingLiveBinding binding_currentLive = ItemCurrentProgrammingLiveBinding.bind(currentLive);

      id = R.id.futureLive;
      // Same pattern as currentLive: the plain view is checked for null first, then wrapped by
      // ItemFutureProgrammingLiveBinding.bind.
      View futureLive = ViewBindings.findChildViewById(rootView, id);
      if (futureLive == null) {
        break missingId;
      }
      ItemFutureProgrammingLiveBinding binding_futureLive = ItemFutureProgrammingLiveBinding.bind(futureLive);

      id = R.id.liveGroupLoading;
      ProgressBar liveGroupLoading = ViewBindings.findChildViewById(rootView, id);
      if (liveGroupLoading == null) {
        break missingId;
      }

      id = R.id.liveImage;
      AppCompatImageView liveImage = ViewBindings.findChildViewById(rootView, id);
      if (liveImage == null) {
        break missingId;
      }

      id = R.id.pillList;
      PillListFilter pillList = ViewBindings.findChildViewById(rootView, id);
      if (pillList == null) {
        break missingId;
      }

      id = R.id.seeProgramming;
      TextView seeProgramming = ViewBindings.findChildViewById(rootView, id);
      if (seeProgramming == null) {
        break missingId;
      }

      id = R.id.seeProgrammingCard;
      MaterialCardView seeProgrammingCard = ViewBindings.findChildViewById(rootView, id);
      if (seeProgrammingCard == null) {
        break missingId;
      }

      id = R.id.verticalGuide45;
      Guideline verticalGuide45 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuide45 == null) {
        break missingId;
      }

      id = R.id.verticalGuide80;
      Guideline verticalGuide80 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuide80 == null) {
        break missingId;
      }

      id = R.id.watchNowButton;
      MaterialButton watchNowButton = ViewBindings.findChildViewById(rootView, id);
      if (watchNowButton == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. The root is cast to
      // ConstraintLayout only here, after every lookup has succeeded.
      return new FragmentLeanbackLiveByGroupBinding((ConstraintLayout) rootView, cardChannelContent,
          contentGroup, binding_currentLive, binding_futureLive, liveGroupLoading, liveImage,
          pillList, seeProgramming, seeProgrammingCard, verticalGuide45, verticalGuide80,
          watchNowButton);
    }
    // Reached only through a break, with id holding the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
