/*
 * Maps the activity_contact layout onto six typed fields: five text views and a CardView, all
 * under a ConstraintLayout root. inflate and bind are the only ways to create an instance, because
 * the constructor is private. bind checks the children one by one in declaration order and stops
 * at the first one it cannot find, reporting its resource name in a NullPointerException.
 * Otherwise it returns a binding whose final fields all refer to views inside the given root.
 */
package com.obbetec.recordplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetec.recordplay.R;

public final class ActivityContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView diagnosticTxt;

  @NonNull
  public final TextView mondayToFridayTimeTxt;

  @NonNull
  public final TextView mondayToFridayTxt;

  @NonNull
  public final TextView msgTxt;

  /**
   * Declared as the AndroidX CardView, so the XML element must be that class or extend it.
   */
  @NonNull
  public final CardView profileCardView;

  @NonNull
  public final TextView titleTxt;

  private ActivityContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView diagnosticTxt, @NonNull TextView mondayToFridayTimeTxt,
      @NonNull TextView mondayToFridayTxt, @NonNull TextView msgTxt,
      @NonNull CardView profileCardView, @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.diagnosticTxt = diagnosticTxt;
    this.mondayToFridayTimeTxt = mondayToFridayTimeTxt;
    this.mondayToFridayTxt = mondayToFridayTxt;
    this.msgTxt = msgTxt;
    this.profileCardView = profileCardView;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent given here only shapes the root's layout params; addView does the attaching, so
    // bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.activity_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The six searches use one shared id variable, so whichever search breaks out of the block
    // decides which name the exception reports; for example, if both msgTxt and titleTxt are
    // missing, only msgTxt is named.
    missingId: {
      id = R.id.diagnosticTxt;
      TextView diagnosticTxt = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticTxt == null) {
        break missingId;
      }

      id = R.id.mondayToFridayTimeTxt;
      TextView mondayToFridayTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (mondayToFridayTimeTxt == null) {
        break missingId;
      }

      id = R.id.mondayToFridayTxt;
      TextView mondayToFridayTxt = ViewBindings.findChildViewById(rootView, id);
      if (mondayToFridayTxt == null) {
        break missingId;
      }

      id = R.id.msgTxt;
      TextView msgTxt = ViewBindings.findChildViewById(rootView, id);
      if (msgTxt == null) {
        break missingId;
      }

      id = R.id.profileCardView;
      CardView profileCardView = ViewBindings.findChildViewById(rootView, id);
      if (profileCardView == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed, and the arguments follow the
      // constructor's parameter order exactly.
      return new ActivityContactBinding((ConstraintLayout) rootView, diagnosticTxt,
          mondayToFridayTimeTxt, mondayToFridayTxt, msgTxt, profileCardView, titleTxt);
    }
    // Builds the error from the resource name of the last id assigned, which is the id of the
    // lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
