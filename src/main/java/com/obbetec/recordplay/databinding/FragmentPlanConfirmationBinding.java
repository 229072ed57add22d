/*
 * Binds the views of the fragment_plan_confirmation layout to typed, final fields so callers can
 * reach them without repeated lookups. Either inflate overload builds the view tree from XML and
 * passes its root to bind, which looks up twenty-three child views by ID in a fixed order and
 * hands them all to the private constructor. Every lookup must succeed: the first one that fails
 * stops binding and raises a NullPointerException naming that view's resource. The resulting
 * object holds only view references and keeps no other state.
 */
package com.obbetec.recordplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.obbetec.recordplay.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * each field therefore refers to a view that was found when the object was built.
 */
public final class FragmentPlanConfirmationBinding implements ViewBinding {
  /**
   * The inflated root, cast to ConstraintLayout; getRoot returns it, and it is the view a caller
   * must add to a hierarchy when inflate was told not to attach.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final ImageButton buttonNext;

  @NonNull
  public final ImageButton buttonPrevious;

  @NonNull
  public final MaterialButton buttonSubscribe;

  /**
   * A nested ConstraintLayout found by ID, distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout constraintSubscribe;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  /**
   * A ConstraintLayout Group helper; changing its visibility applies to every view it references
   * in the layout XML.
   */
  @NonNull
  public final Group groupLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioButton radioButtonContract;

  @NonNull
  public final RecyclerView recyclerContentsPlan;

  @NonNull
  public final RecyclerView recyclerInfosPlan;

  @NonNull
  public final RecyclerView recyclerViewsPlans;

  @NonNull
  public final TextView textContract;

  @NonNull
  public final TextView textIncludeInPlan;

  @NonNull
  public final TextView textPlan;

  @NonNull
  public final TextView textPlanPrice;

  @NonNull
  public final TextView textSale;

  @NonNull
  public final TextView textSalePrice;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textTotal;

  @NonNull
  public final TextView textTotal2;

  @NonNull
  public final TextView textTotalPrice;

  @NonNull
  public final TextView textTotalPrice2;

  /**
   * Stores the references unchanged; the argument order must match the call in bind, since many
   * parameters share a type and a swap would still compile.
   */
  private FragmentPlanConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonClose, @NonNull ImageButton buttonNext,
      @NonNull ImageButton buttonPrevious, @NonNull MaterialButton buttonSubscribe,
      @NonNull ConstraintLayout constraintSubscribe, @NonNull View divider,
      @NonNull Group groupLayout, @NonNull ProgressBar progressBar,
      @NonNull RadioButton radioButtonContract, @NonNull RecyclerView recyclerContentsPlan,
      @NonNull RecyclerView recyclerInfosPlan, @NonNull RecyclerView recyclerViewsPlans,
      @NonNull TextView textContract, @NonNull TextView textIncludeInPlan,
      @NonNull TextView textPlan, @NonNull TextView textPlanPrice, @NonNull TextView textSale,
      @NonNull TextView textSalePrice, @NonNull TextView textTitle, @NonNull TextView textTotal,
      @NonNull TextView textTotal2, @NonNull TextView textTotalPrice,
      @NonNull TextView textTotalPrice2) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonNext = buttonNext;
    this.buttonPrevious = buttonPrevious;
    this.buttonSubscribe = buttonSubscribe;
    this.constraintSubscribe = constraintSubscribe;
    this.divider = divider;
    this.groupLayout = groupLayout;
    this.progressBar = progressBar;
    this.radioButtonContract = radioButtonContract;
    this.recyclerContentsPlan = recyclerContentsPlan;
    this.recyclerInfosPlan = recyclerInfosPlan;
    this.recyclerViewsPlans = recyclerViewsPlans;
    this.textContract = textContract;
    this.textIncludeInPlan = textIncludeInPlan;
    this.textPlan = textPlan;
    this.textPlanPrice = textPlanPrice;
    this.textSale = textSale;
    this.textSalePrice = textSalePrice;
    this.textTitle = textTitle;
    this.textTotal = textTotal;
    this.textTotal2 = textTotal2;
    this.textTotalPrice = textTotalPrice;
    this.textTotalPrice2 = textTotalPrice2;
  }

  /**
   * Returns the same ConstraintLayout on each call; every other field is a descendant of it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not applied and nothing is
   * attached.
   */
  @NonNull
  public static FragmentPlanConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlanConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attachToRoot stays false so that the inflater returns the layout's own root rather than the
    // parent, and attaching happens explicitly below.
    View root = inflater.inflate(R.layout.fragment_plan_confirmation, parent, false);
    // When attachToParent is true, parent must be non-null for this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view tree, as long as every one of the twenty-three IDs can be
   * found under rootView.
   */
  @NonNull
  public static FragmentPlanConfirmationBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Lookups run in field declaration order, so when several views are missing the exception
      // names the earliest in this list; for example, if buttonClose is found but buttonNext is
      // not, id still holds R.id.buttonNext when the block is left.
      id = R.id.buttonClose;
      ImageButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonNext;
      ImageButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.buttonPrevious;
      ImageButton buttonPrevious = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrevious == null) {
        break missingId;
      }

      id = R.id.buttonSubscribe;
      MaterialButton buttonSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubscribe == null) {
        break missingId;
      }

      id = R.id.constraintSubscribe;
      ConstraintLayout constraintSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (constraintSubscribe == null) {
        break missingId;
      }

      // Looked up as a plain View, so a view of any type with this ID satisfies it.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The generic lookup result is cast to Group on assignment, so a view with this ID but of
      // another type throws ClassCastException instead of taking the missing-view path.
      id = R.id.groupLayout;
      Group groupLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.radioButtonContract;
      RadioButton radioButtonContract = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonContract == null) {
        break missingId;
      }

      id = R.id.recyclerContentsPlan;
      RecyclerView recyclerContentsPlan = ViewBindings.findChildViewById(rootView, id);
      if (recyclerContentsPlan == null) {
        break missingId;
      }

      id = R.id.recyclerInfosPlan;
      RecyclerView recyclerInfosPlan = ViewBindings.findChildViewById(rootView, id);
      if (recyclerInfosPlan == null) {
        break missingId;
      }

      id = R.id.recyclerViewsPlans;
      RecyclerView recyclerViewsPlans = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewsPlans == null) {
        break missingId;
      }

      id = R.id.textContract;
      TextView textContract = ViewBindings.findChildViewById(rootView, id);
      if (textContract == null) {
        break missingId;
      }

      id = R.id.textIncludeInPlan;
      TextView textIncludeInPlan = ViewBindings.findChildViewById(rootView, id);
      if (textIncludeInPlan == null) {
        break missingId;
      }

      id = R.id.textPlan;
      TextView textPlan = ViewBindings.findChildViewById(rootView, id);
      if (textPlan == null) {
        break missingId;
      }

      id = R.id.textPlanPrice;
      TextView textPlanPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPlanPrice == null) {
        break missingId;
      }

      id = R.id.textSale;
      TextView textSale = ViewBindings.findChildViewById(rootView, id);
      if (textSale == null) {
        break missingId;
      }

      id = R.id.textSalePrice;
      TextView textSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (textSalePrice == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textTotal;
      TextView textTotal = ViewBindings.findChildViewById(rootView, id);
      if (textTotal == null) {
        break missingId;
      }

      id = R.id.textTotal2;
      TextView textTotal2 = ViewBindings.findChildViewById(rootView, id);
      if (textTotal2 == null) {
        break missingId;
      }

      id = R.id.textTotalPrice;
      TextView textTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (textTotalPrice == null) {
        break missingId;
      }

      id = R.id.textTotalPrice2;
      TextView textTotalPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (textTotalPrice2 == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned non-null; the cast requires the root
      // view itself to be a ConstraintLayout.
      return new FragmentPlanConfirmationBinding((ConstraintLayout) rootView, buttonClose,
          buttonNext, buttonPrevious, buttonSubscribe, constraintSubscribe, divider, groupLayout,
          progressBar, radioButtonContract, recyclerContentsPlan, recyclerInfosPlan,
          recyclerViewsPlans, textContract, textIncludeInPlan, textPlan, textPlanPrice, textSale,
          textSalePrice, textTitle, textTotal, textTotal2, textTotalPrice, textTotalPrice2);
    }
    // Reached only through a break, with id set to the resource that failed; getResourceName turns
    // it into the full package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is bound and no partial object is returned when a required view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
