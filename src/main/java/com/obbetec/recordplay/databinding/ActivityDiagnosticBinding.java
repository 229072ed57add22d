/*
 * Exposes the activity_diagnostic layout as typed fields: a title plus two parallel sections, each
 * made of a CardView, a title TextView and a LinearLayout. inflate creates the layout and bind
 * resolves the seven children by id. Any missing child stops bind with a NullPointerException that
 * names its resource. The binding holds only references, and all of them are fixed at
 * construction.
 */
package com.obbetec.recordplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetec.recordplay.R;

public final class ActivityDiagnosticBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView clearKeyCard;

  /**
   * Declared as a LinearLayout, so callers can add or remove child views in it, but the element in
   * the XML must be a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout clearKeyData;

  @NonNull
  public final TextView clearKeyTitle;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final CardView widevineCard;

  /**
   * Has the same role and type as clearKeyData, but for the second section.
   */
  @NonNull
  public final LinearLayout widevineData;

  @NonNull
  public final TextView widevineTitle;

  private ActivityDiagnosticBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView clearKeyCard, @NonNull LinearLayout clearKeyData,
      @NonNull TextView clearKeyTitle, @NonNull TextView titleTxt,
      @NonNull CardView widevineCard, @NonNull LinearLayout widevineData,
      @NonNull TextView widevineTitle) {
    this.rootView = rootView;
    this.clearKeyCard = clearKeyCard;
    this.clearKeyData = clearKeyData;
    this.clearKeyTitle = clearKeyTitle;
    this.titleTxt = titleTxt;
    this.widevineCard = widevineCard;
    this.widevineData = widevineData;
    this.widevineTitle = widevineTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiagnosticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiagnosticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when attachToParent is true, addView does it, and that needs
    // a parent that is not null.
    View root = inflater.inflate(R.layout.activity_diagnostic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiagnosticBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The search order is the field order: both clearKey views come before titleTxt, and then the
    // widevine views, so a missing clearKeyCard is reported even if later views are also missing.
    missingId: {
      id = R.id.clearKeyCard;
      CardView clearKeyCard = ViewBindings.findChildViewById(rootView, id);
      if (clearKeyCard == null) {
        break missingId;
      }

      id = R.id.clearKeyData;
      LinearLayout clearKeyData = ViewBindings.findChildViewById(rootView, id);
      if (clearKeyData == null) {
        break missingId;
      }

      id = R.id.clearKeyTitle;
      TextView clearKeyTitle = ViewBindings.findChildViewById(rootView, id);
      if (clearKeyTitle == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      id = R.id.widevineCard;
      CardView widevineCard = ViewBindings.findChildViewById(rootView, id);
      if (widevineCard == null) {
        break missingId;
      }

      id = R.id.widevineData;
      LinearLayout widevineData = ViewBindings.findChildViewById(rootView, id);
      if (widevineData == null) {
        break missingId;
      }

      id = R.id.widevineTitle;
      TextView widevineTitle = ViewBindings.findChildViewById(rootView, id);
      if (widevineTitle == null) {
        break missingId;
      }

      // Construction happens only after all seven lookups have passed, and the cast requires the
      // root to be a ConstraintLayout.
      return new ActivityDiagnosticBinding((ConstraintLayout) rootView, clearKeyCard,
          clearKeyData, clearKeyTitle, titleTxt, widevineCard, widevineData, widevineTitle);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
