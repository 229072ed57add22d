/*
 * Holds the inflated categories menu layout: a FrameLayout root and its one required RecyclerView.
 * inflate creates the tree and passes it to bind, which looks the list up under the root. If the
 * list is absent, bind fails with a NullPointerException naming the ID.
 */
package com.obbetec.recordplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetec.recordplay.R;

public final class FragmentLeanbackCategoriesMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvCategoriesMenu;

  private FragmentLeanbackCategoriesMenuBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvCategoriesMenu) {
    this.rootView = rootView;
    this.rvCategoriesMenu = rvCategoriesMenu;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeanbackCategoriesMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeanbackCategoriesMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build fitting layout
    // params without adding the view. The add happens below only when requested, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_leanback_categories_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeanbackCategoriesMenuBinding bind(@NonNull View rootView) {
    int id;
    // If rvCategoriesMenu is absent, the break skips the return while id is still
    // R.id.rvCategoriesMenu, so the message names that ID.
    missingId: {
      id = R.id.rvCategoriesMenu;
      RecyclerView rvCategoriesMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoriesMenu == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after the child lookup succeeds. A root of another
      // type therefore fails with ClassCastException, not with the missing-view message.
      return new FragmentLeanbackCategoriesMenuBinding((FrameLayout) rootView, rvCategoriesMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
