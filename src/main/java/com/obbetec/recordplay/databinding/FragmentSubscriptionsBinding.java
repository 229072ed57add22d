/*
 * Wraps the subscriptions layout with a ConstraintLayout root and keeps seven descendants, among
 * them a RecyclerView and a SwipeRefreshLayout, as final fields. Both inflate overloads feed into
 * bind. bind finds each child by id in order and fails with NullPointerException naming the first
 * one missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetec.recordplay.R;

public final class FragmentSubscriptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final TextView perMonthTxt;

  @NonNull
  public final TextView perPlanPriceTxt;

  @NonNull
  public final ProgressBar progressBar2;

  /**
   * Only the reference is held. No adapter or layout manager is set on it in this class.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Parameter order must match the call in bind. The two ConstraintLayout parameters and the two
   * TextView parameters are adjacent, so swapping either pair would still compile.
   */
  private FragmentSubscriptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout3, @NonNull ConstraintLayout loadingLayout,
      @NonNull TextView perMonthTxt, @NonNull TextView perPlanPriceTxt,
      @NonNull ProgressBar progressBar2, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.constraintLayout3 = constraintLayout3;
    this.loadingLayout = loadingLayout;
    this.perMonthTxt = perMonthTxt;
    this.perPlanPriceTxt = perPlanPriceTxt;
    this.progressBar2 = progressBar2;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; any attaching is done by addView below. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_subscriptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    // Seven checks run in this order. If, for example, the RecyclerView lookup is the first to
    // return null, id holds R.id.recyclerView when control leaves the block.
    missingId: {
      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      ConstraintLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.perMonthTxt;
      TextView perMonthTxt = ViewBindings.findChildViewById(rootView, id);
      if (perMonthTxt == null) {
        break missingId;
      }

      id = R.id.perPlanPriceTxt;
      TextView perPlanPriceTxt = ViewBindings.findChildViewById(rootView, id);
      if (perPlanPriceTxt == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a different root type fails with ClassCastException,
      // not with the missing-view message.
      return new FragmentSubscriptionsBinding((ConstraintLayout) rootView, constraintLayout3,
          loadingLayout, perMonthTxt, perPlanPriceTxt, progressBar2, recyclerView,
          swipeRefreshLayout);
    }
    // For example, a missing swipeRefreshLayout produces "Missing required view with ID: "
    // followed by a full resource name ending in "id/swipeRefreshLayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
