/*
 * Gives the activity_player screen typed access to its views, built either by inflating that
 * layout or by binding a tree that already exists. Both inflate overloads end in bind, which
 * fetches ten required children by ID and passes them to the private constructor only when all are
 * present. A layout edit that removes or renames one of these IDs therefore shows up as an
 * exception from bind rather than as a later null access.
 */
package com.obbetec.recordplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennobex.externPlayer.PlayerView;
import com.obbetec.recordplay.R;
import com.obbetec.recordplay.modules.player.moviePlayer.AppAdsPlayerControl;
import com.obbetec.recordplay.modules.player.moviePlayer.AppMoviePlayerControls;

/**
 * Typed references to the views of R.layout.activity_player. Once bind returns, every field is
 * non-null, so callers need no null checks or repeated findViewById calls.
 */
public final class ActivityPlayerBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; typed as ConstraintLayout because bind casts the root to
   * that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppAdsPlayerControl adsControls;

  @NonNull
  public final AppMoviePlayerControls controls;

  @NonNull
  public final Button nextMediaBtn;

  @NonNull
  public final ConstraintLayout nextMediaBtnContainer;

  @NonNull
  public final TextView nextMediaCountText;

  @NonNull
  public final FrameLayout overlayAdContainer;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final RelativeLayout playerContainer;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView versionTv;

  /**
   * Private so instances come only from bind, which has already checked each argument against
   * null.
   */
  private ActivityPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppAdsPlayerControl adsControls, @NonNull AppMoviePlayerControls controls,
      @NonNull Button nextMediaBtn, @NonNull ConstraintLayout nextMediaBtnContainer,
      @NonNull TextView nextMediaCountText, @NonNull FrameLayout overlayAdContainer,
      @NonNull ImageView playIcon, @NonNull RelativeLayout playerContainer,
      @NonNull PlayerView playerView, @NonNull TextView versionTv) {
    this.rootView = rootView;
    this.adsControls = adsControls;
    this.controls = controls;
    this.nextMediaBtn = nextMediaBtn;
    this.nextMediaBtnContainer = nextMediaBtnContainer;
    this.nextMediaCountText = nextMediaCountText;
    this.overlayAdContainer = overlayAdContainer;
    this.playIcon = playIcon;
    this.playerContainer = playerContainer;
    this.playerView = playerView;
    this.versionTv = versionTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container; the
    // caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for that container, while false stops
    // it attaching; attaching below instead keeps root as the layout's own root, which is what
    // bind expects.
    View root = inflater.inflate(R.layout.activity_player, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labelled block with id still set to the ID just searched.
    // For example, if only nextMediaBtn is absent, the first two lookups succeed, id becomes
    // R.id.nextMediaBtn, the null check breaks, and the exception names that ID.
    missingId: {
      id = R.id.adsControls;
      AppAdsPlayerControl adsControls = ViewBindings.findChildViewById(rootView, id);
      if (adsControls == null) {
        break missingId;
      }

      id = R.id.controls;
      AppMoviePlayerControls controls = ViewBindings.findChildViewById(rootView, id);
      if (controls == null) {
        break missingId;
      }

      id = R.id.nextMediaBtn;
      Button nextMediaBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextMediaBtn == null) {
        break missingId;
      }

      id = R.id.nextMediaBtnContainer;
      ConstraintLayout nextMediaBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (nextMediaBtnContainer == null) {
        break missingId;
      }

      id = R.id.nextMediaCountText;
      TextView nextMediaCountText = ViewBindings.findChildViewById(rootView, id);
      if (nextMediaCountText == null) {
        break missingId;
      }

      id = R.id.overlayAdContainer;
      FrameLayout overlayAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (overlayAdContainer == null) {
        break missingId;
      }

      id = R.id.playIcon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.playerContainer;
      RelativeLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.versionTv;
      TextView versionTv = ViewBindings.findChildViewById(rootView, id);
      if (versionTv == null) {
        break missingId;
      }

      // The cast needs the bound root to be a ConstraintLayout; a root of any other class fails
      // here with ClassCastException.
      return new ActivityPlayerBinding((ConstraintLayout) rootView, adsControls, controls,
          nextMediaBtn, nextMediaBtnContainer, nextMediaCountText, overlayAdContainer, playIcon,
          playerContainer, playerView, versionTv);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
