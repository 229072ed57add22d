/*
 * Binds the six child views of the fragment_plans layout (a Group, an image, a progress bar, a
 * RecyclerView and two text views) to final fields. inflate builds the view tree and passes its
 * root to bind, which looks up each ID in a fixed order and either constructs the binding or
 * throws a NullPointerException naming the first ID it could not find.
 */
package com.obbetec.recordplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetec.recordplay.R;

public final class FragmentPlansBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupLayout;

  @NonNull
  public final ImageView imagePlanStep;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerPlans;

  @NonNull
  public final TextView textFooter;

  @NonNull
  public final TextView textTitle;

  /**
   * Argument order must match the call in bind; textFooter and textTitle share a type, so swapping
   * them would compile but bind the wrong views.
   */
  private FragmentPlansBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupLayout,
      @NonNull ImageView imagePlanStep, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerPlans, @NonNull TextView textFooter,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.groupLayout = groupLayout;
    this.imagePlanStep = imagePlanStep;
    this.progressBar = progressBar;
    this.recyclerPlans = recyclerPlans;
    this.textFooter = textFooter;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply the root's XML layout parameters; attaching is left
    // to the addView call so the value handed to bind is the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.fragment_plans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlansBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // When several views are missing, only the first in this order is reported, so groupLayout
      // is named before imagePlanStep.
      id = R.id.groupLayout;
      Group groupLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupLayout == null) {
        break missingId;
      }

      id = R.id.imagePlanStep;
      ImageView imagePlanStep = ViewBindings.findChildViewById(rootView, id);
      if (imagePlanStep == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerPlans;
      RecyclerView recyclerPlans = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPlans == null) {
        break missingId;
      }

      id = R.id.textFooter;
      TextView textFooter = ViewBindings.findChildViewById(rootView, id);
      if (textFooter == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; otherwise the cast throws ClassCastException
      // after all lookups have passed.
      return new FragmentPlansBinding((ConstraintLayout) rootView, groupLayout, imagePlanStep,
          progressBar, recyclerPlans, textFooter, textTitle);
    }
    // id still holds the ID of the lookup that broke out of the block, which becomes the full
    // resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
