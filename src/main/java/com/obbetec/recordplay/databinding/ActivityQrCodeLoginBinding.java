/*
 * Binds the activity_qr_code_login layout to typed fields, including two ConstraintLayout helpers,
 * contentGroup and midCenterGuideline, alongside ordinary widgets. The inflate overloads inflate
 * the layout, optionally add it to a parent and pass the root to bind. bind looks up nine required
 * views in a fixed order and throws with the first absent one's name, so a returned instance never
 * holds a null view.
 */
package com.obbetec.recordplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetec.recordplay.R;

public final class ActivityQrCodeLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat activationCodeLinear;

  @NonNull
  public final ProgressBar circularProgressBar;

  /**
   * A constraint Group is a View in the tree, so it is found and required like any widget.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final Button loginWithoutCode;

  /**
   * A Guideline is also a View with an ID; removing it from the layout makes bind throw even
   * though it only serves as a constraint anchor.
   */
  @NonNull
  public final Guideline midCenterGuideline;

  @NonNull
  public final ImageView qrCodeImage;

  @NonNull
  public final LinearLayoutCompat qrCodeLinear;

  @NonNull
  public final TextView tvActivationCode;

  @NonNull
  public final TextView tvUrl;

  /**
   * Only bind calls this, after confirming every argument is non-null.
   */
  private ActivityQrCodeLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat activationCodeLinear,
      @NonNull ProgressBar circularProgressBar, @NonNull Group contentGroup,
      @NonNull Button loginWithoutCode, @NonNull Guideline midCenterGuideline,
      @NonNull ImageView qrCodeImage, @NonNull LinearLayoutCompat qrCodeLinear,
      @NonNull TextView tvActivationCode, @NonNull TextView tvUrl) {
    this.rootView = rootView;
    this.activationCodeLinear = activationCodeLinear;
    this.circularProgressBar = circularProgressBar;
    this.contentGroup = contentGroup;
    this.loginWithoutCode = loginWithoutCode;
    this.midCenterGuideline = midCenterGuideline;
    this.qrCodeImage = qrCodeImage;
    this.qrCodeLinear = qrCodeLinear;
    this.tvActivationCode = tvActivationCode;
    this.tvUrl = tvUrl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate from attaching, so its return value is the layout root; parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_qr_code_login, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, else this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrCodeLoginBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The order of the lookups decides which ID is reported. If both qrCodeImage and tvUrl were
    // absent, the sixth lookup fails first, id is R.id.qrCodeImage, and tvUrl is never searched.
    missingId: {
      id = R.id.activationCodeLinear;
      LinearLayoutCompat activationCodeLinear = ViewBindings.findChildViewById(rootView, id);
      if (activationCodeLinear == null) {
        break missingId;
      }

      id = R.id.circularProgressBar;
      ProgressBar circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = R.id.contentGroup;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.loginWithoutCode;
      Button loginWithoutCode = ViewBindings.findChildViewById(rootView, id);
      if (loginWithoutCode == null) {
        break missingId;
      }

      id = R.id.midCenterGuideline;
      Guideline midCenterGuideline = ViewBindings.findChildViewById(rootView, id);
      if (midCenterGuideline == null) {
        break missingId;
      }

      id = R.id.qrCodeImage;
      ImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImage == null) {
        break missingId;
      }

      id = R.id.qrCodeLinear;
      LinearLayoutCompat qrCodeLinear = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeLinear == null) {
        break missingId;
      }

      id = R.id.tvActivationCode;
      TextView tvActivationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvActivationCode == null) {
        break missingId;
      }

      id = R.id.tvUrl;
      TextView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      // Every field is now known non-null; the root cast assumes a ConstraintLayout and throws
      // ClassCastException otherwise.
      return new ActivityQrCodeLoginBinding((ConstraintLayout) rootView, activationCodeLinear,
          circularProgressBar, contentGroup, loginWithoutCode, midCenterGuideline, qrCodeImage,
          qrCodeLinear, tvActivationCode, tvUrl);
    }
    // Maps the failing integer ID to its resource name so the message shows the layout ID rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
