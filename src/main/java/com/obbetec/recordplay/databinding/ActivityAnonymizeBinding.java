/*
 * Holds direct references to the views of the activity_anonymize layout, so callers reach them
 * without searching the view tree again. An instance comes either from inflate, which builds the
 * layout and hands its root to bind, or from bind on a root that is already inflated. bind looks
 * up each of the six required children by id and builds the binding only when every one is found;
 * otherwise it throws and names the first id it could not find. All fields are final and set once
 * by the private constructor, so a binding never changes which views it points at.
 */
package com.obbetec.recordplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.obbetec.recordplay.R;

public final class ActivityAnonymizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonAnonymize;

  @NonNull
  public final ProgressBar circularProgressBar;

  /**
   * A ConstraintLayout Group only controls the visibility and elevation of the views it
   * references, so changing this field's visibility shows or hides all of those views together.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final MaterialToolbar materialToolbar;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textTitle;

  private ActivityAnonymizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonAnonymize, @NonNull ProgressBar circularProgressBar,
      @NonNull Group contentGroup, @NonNull MaterialToolbar materialToolbar,
      @NonNull TextView textMessage, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonAnonymize = buttonAnonymize;
    this.circularProgressBar = circularProgressBar;
    this.contentGroup = contentGroup;
    this.materialToolbar = materialToolbar;
    this.textMessage = textMessage;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnonymizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater has no container to resolve the root's layout_
    // attributes against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnonymizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout params of the parent's type.
    // Attaching is always false here and is done by addView below, so the returned view is the
    // layout root, not the parent. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_anonymize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnonymizeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id into id before the lookup, so after a break leaves this block, id
    // holds the first view in this order that was not found.
    missingId: {
      id = R.id.buttonAnonymize;
      Button buttonAnonymize = ViewBindings.findChildViewById(rootView, id);
      if (buttonAnonymize == null) {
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

      id = R.id.materialToolbar;
      MaterialToolbar materialToolbar = ViewBindings.findChildViewById(rootView, id);
      if (materialToolbar == null) {
        break missingId;
      }

      id = R.id.textMessage;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new ActivityAnonymizeBinding((ConstraintLayout) rootView, buttonAnonymize,
          circularProgressBar, contentGroup, materialToolbar, textMessage, textTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows the
    // missing entry name, such as buttonAnonymize, instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
