/*
 * Binds the item_account_header_recycler_view layout: a ConstraintLayout root with seven TextViews
 * for labels, user values, the build number and anonimizeTxt. bind finds them one by one in
 * declaration order and returns a binding once all seven are present. It stops at the first one
 * absent and throws a NullPointerException naming it.
 */
package com.obbetec.recordplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetec.recordplay.R;

public final class ItemAccountHeaderRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView anonimizeTxt;

  @NonNull
  public final TextView buildNumberTxt;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView userEmailLabel;

  @NonNull
  public final TextView userEmailTxt;

  @NonNull
  public final TextView userNameLabel;

  @NonNull
  public final TextView userNameTxt;

  private ItemAccountHeaderRecyclerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView anonimizeTxt, @NonNull TextView buildNumberTxt, @NonNull TextView textView,
      @NonNull TextView userEmailLabel, @NonNull TextView userEmailTxt,
      @NonNull TextView userNameLabel, @NonNull TextView userNameTxt) {
    this.rootView = rootView;
    this.anonimizeTxt = anonimizeTxt;
    this.buildNumberTxt = buildNumberTxt;
    this.textView = textView;
    this.userEmailLabel = userEmailLabel;
    this.userEmailTxt = userEmailTxt;
    this.userNameLabel = userNameLabel;
    this.userNameTxt = userNameTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the root passed to bind, typed as a ConstraintLayout because bind cast it when the
    // binding was made.
    return rootView;
  }

  @NonNull
  public static ItemAccountHeaderRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountHeaderRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives correct layout params, and the root is
    // attached explicitly only when asked; parent must not be null in that case.
    View root = inflater.inflate(R.layout.item_account_header_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountHeaderRecyclerViewBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Seven lookups run in a fixed order; if userEmailTxt (fifth) and userNameTxt (seventh) were
    // both absent, the message would name userEmailTxt.
    missingId: {
      id = R.id.anonimizeTxt;
      TextView anonimizeTxt = ViewBindings.findChildViewById(rootView, id);
      if (anonimizeTxt == null) {
        break missingId;
      }

      id = R.id.buildNumberTxt;
      TextView buildNumberTxt = ViewBindings.findChildViewById(rootView, id);
      if (buildNumberTxt == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.userEmailLabel;
      TextView userEmailLabel = ViewBindings.findChildViewById(rootView, id);
      if (userEmailLabel == null) {
        break missingId;
      }

      id = R.id.userEmailTxt;
      TextView userEmailTxt = ViewBindings.findChildViewById(rootView, id);
      if (userEmailTxt == null) {
        break missingId;
      }

      id = R.id.userNameLabel;
      TextView userNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (userNameLabel == null) {
        break missingId;
      }

      id = R.id.userNameTxt;
      TextView userNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (userNameTxt == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only here, after all seven lookups succeed, so a
      // wrong root type never masks a missing-ID message.
      return new ItemAccountHeaderRecyclerViewBinding((ConstraintLayout) rootView, anonimizeTxt,
          buildNumberTxt, textView, userEmailLabel, userEmailTxt, userNameLabel, userNameTxt);
    }
    // The name has the form package:type/entry, e.g. com.obbetec.recordplay:id/buildNumberTxt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
