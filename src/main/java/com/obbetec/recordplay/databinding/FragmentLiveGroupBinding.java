/*
 * Binds the live group layout: a ConstraintLayout root with a content Group, a loading
 * ProgressBar, a RecyclerView and a title TextView. inflate builds the tree and passes it to bind,
 * which checks the four children in a fixed order and only then constructs the holder. The first
 * missing child ends the search with a NullPointerException naming its ID.
 */
package com.obbetec.recordplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentLiveGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * contentGroup is the ConstraintLayout Group helper. It is required and resolved under the root
   * like the other children.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final ProgressBar liveGroupLoading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTxt;

  private FragmentLiveGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group contentGroup, @NonNull ProgressBar liveGroupLoading,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.contentGroup = contentGroup;
    this.liveGroupLoading = liveGroupLoading;
    this.recyclerView = recyclerView;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater builds layout params for it
    // without adding the view. When attachToParent is true, the view is added by hand and parent
    // must not be null.
    View root = inflater.inflate(R.layout.fragment_live_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveGroupBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is contentGroup, liveGroupLoading, recyclerView, titleTxt. For example, if the
    // first three are found but titleTxt is absent, the break leaves id at R.id.titleTxt and the
    // message names titleTxt.
    missingId: {
      id = R.id.contentGroup;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.liveGroupLoading;
      ProgressBar liveGroupLoading = ViewBindings.findChildViewById(rootView, id);
      if (liveGroupLoading == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. The root is cast to
      // ConstraintLayout only after all four lookups succeed.
      return new FragmentLiveGroupBinding((ConstraintLayout) rootView, contentGroup,
          liveGroupLoading, recyclerView, titleTxt);
    }
    // Runs only after a break. getResourceName turns the failing int ID into its readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
