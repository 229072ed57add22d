/*
 * Collects the views of the activity_contract_blocking layout, which holds a container, a platform
 * Switch and three text views, behind typed final fields. Use inflate to build a fresh layout or
 * bind for one that has already been inflated; inflate always ends by calling bind. bind requires
 * all five children to be present by id, in declaration order, and throws a NullPointerException
 * naming the first one it cannot find.
 */
package com.obbetec.recordplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetec.recordplay.R;

public final class ActivityContractBlockingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contractContainer;

  /**
   * This is the platform android.widget.Switch, not the AppCompat SwitchCompat, so the XML element
   * must be a Switch or a subclass of it.
   */
  @NonNull
  public final Switch contractSwitch;

  @NonNull
  public final TextView contractTxt;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  private ActivityContractBlockingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contractContainer, @NonNull Switch contractSwitch,
      @NonNull TextView contractTxt, @NonNull TextView textView6, @NonNull TextView textView7) {
    this.rootView = rootView;
    this.contractContainer = contractContainer;
    this.contractSwitch = contractSwitch;
    this.contractTxt = contractTxt;
    this.textView6 = textView6;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContractBlockingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContractBlockingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent helps the inflater pick layout params but is never attached to here; the later
    // addView does that, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_contract_blocking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContractBlockingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup first records its id so that the code after this block can name the exact view
    // that was absent.
    missingId: {
      id = R.id.contractContainer;
      ConstraintLayout contractContainer = ViewBindings.findChildViewById(rootView, id);
      if (contractContainer == null) {
        break missingId;
      }

      id = R.id.contractSwitch;
      Switch contractSwitch = ViewBindings.findChildViewById(rootView, id);
      if (contractSwitch == null) {
        break missingId;
      }

      id = R.id.contractTxt;
      TextView contractTxt = ViewBindings.findChildViewById(rootView, id);
      if (contractTxt == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // Reached only once all five lookups have succeeded; the cast to ConstraintLayout throws if
      // the layout root is of another type.
      return new ActivityContractBlockingBinding((ConstraintLayout) rootView, contractContainer,
          contractSwitch, contractTxt, textView6, textView7);
    }
    // The thrown message ends with the full resource name of the missing view, which helps find
    // which layout file lacks it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
