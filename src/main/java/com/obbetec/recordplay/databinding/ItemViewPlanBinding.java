/*
 * Binds the item_view_plan layout, which has no child views to look up, so the binding holds only
 * the root as a plain View. inflate builds the view tree and passes it to bind, which only checks
 * that the root is non-null before wrapping it.
 */
package com.obbetec.recordplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obbetec.recordplay.R;

public final class ItemViewPlanBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemViewPlanBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root matching layout params. When
    // attachToParent is true, the separate addView attaches the root, and parent must not be null
    // then.
    View root = inflater.inflate(R.layout.item_view_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPlanBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation bind performs. A null root
    // throws here instead of producing a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Because the field is typed View, no cast is made and any non-null root is accepted.
    return new ItemViewPlanBinding(rootView);
  }
}
