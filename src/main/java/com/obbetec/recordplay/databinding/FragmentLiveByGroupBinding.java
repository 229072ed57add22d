/*
 * Binds the live-by-group layout: a ConstraintLayout root holding a RecyclerView grid and a
 * PillListFilter. inflate creates the tree and passes it to bind, which resolves liveGridRv and
 * then pillList. bind constructs the holder only if both exist; otherwise it throws a
 * NullPointerException naming the first absent ID.
 */
package com.obbetec.recordplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetec.recordplay.R;
import com.obbetec.recordplay.specifics.redesignOnAir.liveByGroup.component.PillListFilter;

public final class FragmentLiveByGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView liveGridRv;

  /**
   * PillListFilter is the app's own view class. The view under R.id.pillList must be of this
   * class, because bind casts it at assignment.
   */
  @NonNull
  public final PillListFilter pillList;

  private FragmentLiveByGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView liveGridRv, @NonNull PillListFilter pillList) {
    this.rootView = rootView;
    this.liveGridRv = liveGridRv;
    this.pillList = pillList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveByGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveByGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so layout params match the parent's type;
    // adding by hand below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_live_by_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveByGroupBinding bind(@NonNull View rootView) {
    int id;
    // If liveGridRv is absent, the break fires with id at R.id.liveGridRv and pillList is never
    // searched. If only pillList is absent, id is R.id.pillList.
    missingId: {
      id = R.id.liveGridRv;
      RecyclerView liveGridRv = ViewBindings.findChildViewById(rootView, id);
      if (liveGridRv == null) {
        break missingId;
      }

      id = R.id.pillList;
      PillListFilter pillList = ViewBindings.findChildViewById(rootView, id);
      if (pillList == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a wrong root type is reported as
      // ClassCastException only when both children exist.
      return new FragmentLiveByGroupBinding((ConstraintLayout) rootView, liveGridRv, pillList);
    }
    // Reached only through a break; the resource name of id goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
