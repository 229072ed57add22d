/*
 * Wraps an inflated subscription complete-registration layout and exposes its ConstraintLayout
 * root plus 24 descendant views as final fields, so callers can use the views without their own
 * lookups. Both inflate overloads end in bind, which looks up every required child by id in a
 * fixed order and then passes them all to the private constructor. bind can also be called
 * directly on a view tree that already exists. If any child is absent, or the root is not a
 * ConstraintLayout, an exception propagates and no instance is returned.
 */
package com.obbetec.recordplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.obbetec.recordplay.R;

/**
 * Every public field is final and filled only through bind after a null check, so none is null on
 * a returned instance.
 */
public final class FragmentSubscriptionCompleteRegistrationBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. It is the very view passed to bind, cast to
   * ConstraintLayout, not a child found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final MaterialButton continueBtn;

  @NonNull
  public final LinearLayout linearLayout12;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final ProgressBar progressBar3;

  /**
   * Thirteen EditText fields are held here. Nothing in this class reads or writes their text, so
   * input stays in the views themselves.
   */
  @NonNull
  public final EditText subscriptionCompleteRegistrationAdditionalAddressEdt;

  @NonNull
  public final EditText subscriptionCompleteRegistrationAreaCodeEdt;

  @NonNull
  public final EditText subscriptionCompleteRegistrationBirthdayEdt;

  @NonNull
  public final EditText subscriptionCompleteRegistrationCellphoneEdt;

  @NonNull
  public final EditText subscriptionCompleteRegistrationCityEdt;

  /**
   * Unlike its neighbours with the same prefix, this is a ConstraintLayout, not an EditText. It
   * sits between the city and country fields in both the lookup order and the constructor's
   * parameters.
   */
  @NonNull
  public final ConstraintLayout subscriptionCompleteRegistrationContainer;

  @NonNull
  public final EditText subscriptionCompleteRegistrationCountryEdt;

  @NonNull
  public final EditText subscriptionCompleteRegistrationDistrictEdt;

  @NonNull
  public final EditText subscriptionCompleteRegistrationDocumentEdt;

  @NonNull
  public final EditText subscriptionCompleteRegistrationNameEdt;

  @NonNull
  public final EditText subscriptionCompleteRegistrationNumberEdt;

  @NonNull
  public final EditText subscriptionCompleteRegistrationPostalCodeEdt;

  @NonNull
  public final EditText subscriptionCompleteRegistrationStateEdt;

  @NonNull
  public final EditText subscriptionCompleteRegistrationStreetEdt;

  @NonNull
  public final TextView titleTxt;

  /**
   * Private, so bind is the only way to build an instance. The arguments are positional and 13 of
   * them share the EditText type, so two swapped arguments in the call at the end of bind would
   * still compile and wire a field to another field's view.
   */
  private FragmentSubscriptionCompleteRegistrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout3, @NonNull MaterialButton continueBtn,
      @NonNull LinearLayout linearLayout12, @NonNull LinearLayout linearLayout6,
      @NonNull LinearLayout linearLayout7, @NonNull LinearLayout linearLayout8,
      @NonNull LinearLayout linearLayout9, @NonNull ConstraintLayout loadingLayout,
      @NonNull ProgressBar progressBar3,
      @NonNull EditText subscriptionCompleteRegistrationAdditionalAddressEdt,
      @NonNull EditText subscriptionCompleteRegistrationAreaCodeEdt,
      @NonNull EditText subscriptionCompleteRegistrationBirthdayEdt,
      @NonNull EditText subscriptionCompleteRegistrationCellphoneEdt,
      @NonNull EditText subscriptionCompleteRegistrationCityEdt,
      @NonNull ConstraintLayout subscriptionCompleteRegistrationContainer,
      @NonNull EditText subscriptionCompleteRegistrationCountryEdt,
      @NonNull EditText subscriptionCompleteRegistrationDistrictEdt,
      @NonNull EditText subscriptionCompleteRegistrationDocumentEdt,
      @NonNull EditText subscriptionCompleteRegistrationNameEdt,
      @NonNull EditText subscriptionCompleteRegistrationNumberEdt,
      @NonNull EditText subscriptionCompleteRegistrationPostalCodeEdt,
      @NonNull EditText subscriptionCompleteRegistrationStateEdt,
      @NonNull EditText subscriptionCompleteRegistrationStreetEdt, @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.constraintLayout3 = constraintLayout3;
    this.continueBtn = continueBtn;
    this.linearLayout12 = linearLayout12;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.linearLayout8 = linearLayout8;
    this.linearLayout9 = linearLayout9;
    this.loadingLayout = loadingLayout;
    this.progressBar3 = progressBar3;
    this.subscriptionCompleteRegistrationAdditionalAddressEdt = subscriptionCompleteRegistrationAdditionalAddressEdt;
    this.subscriptionCompleteRegistrationAreaCodeEdt = subscriptionCompleteRegistrationAreaCodeEdt;
    this.subscriptionCompleteRegistrationBirthdayEdt = subscriptionCompleteRegistrationBirthdayEdt;
    this.subscriptionCompleteRegistrationCellphoneEdt = subscriptionCompleteRegistrationCellphoneEdt;
    this.subscriptionCompleteRegistrationCityEdt = subscriptionCompleteRegistrationCityEdt;
    this.subscriptionCompleteRegistrationContainer = subscriptionCompleteRegistrationContainer;
    this.subscriptionCompleteRegistrationCountryEdt = subscriptionCompleteRegistrationCountryEdt;
    this.subscriptionCompleteRegistrationDistrictEdt = subscriptionCompleteRegistrationDistrictEdt;
    this.subscriptionCompleteRegistrationDocumentEdt = subscriptionCompleteRegistrationDocumentEdt;
    this.subscriptionCompleteRegistrationNameEdt = subscriptionCompleteRegistrationNameEdt;
    this.subscriptionCompleteRegistrationNumberEdt = subscriptionCompleteRegistrationNumberEdt;
    this.subscriptionCompleteRegistrationPostalCodeEdt = subscriptionCompleteRegistrationPostalCodeEdt;
    this.subscriptionCompleteRegistrationStateEdt = subscriptionCompleteRegistrationStateEdt;
    this.subscriptionCompleteRegistrationStreetEdt = subscriptionCompleteRegistrationStreetEdt;
    this.titleTxt = titleTxt;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, matching the cast made in bind, so
   * callers need no cast of their own.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionCompleteRegistrationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent and false mean the root gets no layout parameters from a parent and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, LayoutInflater uses it only to build the root's layout parameters,
   * because attaching is done separately below. Precondition: parent must be non-null whenever
   * attachToParent is true, since addView is then called on it directly.
   */
  @NonNull
  public static FragmentSubscriptionCompleteRegistrationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own top view rather than
    // the parent, and that view is what bind expects.
    View root = inflater.inflate(R.layout.fragment_subscription_complete_registration, parent, false);
    // Attaching happens before bind runs, so if bind then throws for a missing view, the inflated
    // tree has already been added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing child. If every child is present but
   * rootView is not a ConstraintLayout, it throws ClassCastException instead, because the cast
   * happens only when the result is built.
   */
  @NonNull
  public static FragmentSubscriptionCompleteRegistrationBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    // The label marks a plain block, not a loop. Any break jumps past the return to the error code
    // after the block, and the block can only be left normally through its final return.
    missingId: {
      // id is set before each lookup, so when a break happens it still holds the id that failed.
      // The fixed order decides which name the error reports when several views are missing.
      id = R.id.constraintLayout3;
      // ViewBindings.findChildViewById searches the descendants of rootView and skips rootView
      // itself. If rootView has no children, this first check already fails.
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.continueBtn;
      MaterialButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      // For example, if only continueBtn is absent, the constraintLayout3 check passes, id is left
      // as R.id.continueBtn and the exception names that view.
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.linearLayout12;
      LinearLayout linearLayout12 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout12 == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      ConstraintLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.progressBar3;
      ProgressBar progressBar3 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar3 == null) {
        break missingId;
      }

      id = R.id.subscriptionCompleteRegistrationAdditionalAddressEdt;
      EditText subscriptionCompleteRegistrationAdditionalAddressEdt = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionCompleteRegistrationAdditionalAddressEdt == null) {
        break missingId;
      }

      id = R.id.subscriptionCompleteRegistrationAreaCodeEdt;
      EditText subscriptionCompleteRegistrationAreaCodeEdt = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionCompleteRegistrationAreaCodeEdt == null) {
        break missingId;
      }

      id = R.id.subscriptionCompleteRegistrationBirthdayEdt;
      EditText subscriptionCompleteRegistrationBirthdayEdt = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionCompleteRegistrationBirthdayEdt == null) {
        break missingId;
      }

      id = R.id.subscriptionCompleteRegistrationCellphoneEdt;
      EditText subscriptionCompleteRegistrationCellphoneEdt = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionCompleteRegistrationCellphoneEdt == null) {
        break missingId;
      }

      id = R.id.subscriptionCompleteRegistrationCityEdt;
      EditText subscriptionCompleteRegistrationCityEdt = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionCompleteRegistrationCityEdt == null) {
        break missingId;
      }

      id = R.id.subscriptionCompleteRegistrationContainer;
      ConstraintLayout subscriptionCompleteRegistrationContainer = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionCompleteRegistrationContainer == null) {
        break missingId;
      }

      id = R.id.subscriptionCompleteRegistrationCountryEdt;
      EditText subscriptionCompleteRegistrationCountryEdt = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionCompleteRegistrationCountryEdt == null) {
        break missingId;
      }

      id = R.id.subscriptionCompleteRegistrationDistrictEdt;
      EditText subscriptionCompleteRegistrationDistrictEdt = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionCompleteRegistrationDistrictEdt == null) {
        break missingId;
      }

      id = R.id.subscriptionCompleteRegistrationDocumentEdt;
      EditText subscriptionCompleteRegistrationDocumentEdt = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionCompleteRegistrationDocumentEdt == null) {
        break missingId;
      }

      id = R.id.subscriptionCompleteRegistrationNameEdt;
      EditText subscriptionCompleteRegistrationNameEdt = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionCompleteRegistrationNameEdt == null) {
        break missingId;
      }

      id = R.id.subscriptionCompleteRegistrationNumberEdt;
      EditText subscriptionCompleteRegistrationNumberEdt = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionCompleteRegistrationNumberEdt == null) {
        break missingId;
      }

      id = R.id.subscriptionCompleteRegistrationPostalCodeEdt;
      EditText subscriptionCompleteRegistrationPostalCodeEdt = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionCompleteRegistrationPostalCodeEdt == null) {
        break missingId;
      }

      id = R.id.subscriptionCompleteRegistrationStateEdt;
      EditText subscriptionCompleteRegistrationStateEdt = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionCompleteRegistrationStateEdt == null) {
        break missingId;
      }

      id = R.id.subscriptionCompleteRegistrationStreetEdt;
      EditText subscriptionCompleteRegistrationStreetEdt = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionCompleteRegistrationStreetEdt == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // Reached only after all 24 lookups returned a view. Argument order here must match the
      // constructor's parameter order one for one.
      return new FragmentSubscriptionCompleteRegistrationBinding((ConstraintLayout) rootView,
          constraintLayout3, continueBtn, linearLayout12, linearLayout6, linearLayout7,
          linearLayout8, linearLayout9, loadingLayout, progressBar3,
          subscriptionCompleteRegistrationAdditionalAddressEdt,
          subscriptionCompleteRegistrationAreaCodeEdt,
          subscriptionCompleteRegistrationBirthdayEdt,
          subscriptionCompleteRegistrationCellphoneEdt,
          subscriptionCompleteRegistrationCityEdt,
          subscriptionCompleteRegistrationContainer,
          subscriptionCompleteRegistrationCountryEdt,
          subscriptionCompleteRegistrationDistrictEdt,
          subscriptionCompleteRegistrationDocumentEdt,
          subscriptionCompleteRegistrationNameEdt,
          subscriptionCompleteRegistrationNumberEdt,
          subscriptionCompleteRegistrationPostalCodeEdt,
          subscriptionCompleteRegistrationStateEdt,
          subscriptionCompleteRegistrationStreetEdt, titleTxt);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // "package:type/entry" name, so a missing titleTxt yields a name ending in ":id/titleTxt".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
