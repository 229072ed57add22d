/*
 * Wraps the inflated payment information layout, whose root is a ScrollView, and holds 12 of its
 * descendants as final fields: four EditTexts, four TextViews, two ConstraintLayouts, a
 * ProgressBar and a Button. Both inflate overloads end in bind, which finds each child by id in a
 * fixed order and only then builds an instance through the private constructor. A missing child
 * raises NullPointerException with that child's resource name. A root that is not a ScrollView
 * raises ClassCastException once all children are found.
 */
package com.obbetec.recordplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetec.recordplay.R;

/**
 * Holds only view references set once at construction. Nothing here reads or stores what is typed
 * into the EditText fields.
 */
public final class FragmentSubscriptionPaymentInformationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ProgressBar circularProgressBarSubscription;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final TextView perMonthTxt;

  @NonNull
  public final TextView priceTxt;

  @NonNull
  public final Button subscribeBtn;

  @NonNull
  public final EditText subscriptionPaymentInformationCVVEdt;

  /**
   * A TextView, not an EditText, although it sits among the card input fields. In the constructor
   * it falls between the CVV and expiration-date EditTexts.
   */
  @NonNull
  public final TextView subscriptionPaymentInformationCardDescription;

  @NonNull
  public final EditText subscriptionPaymentInformationCardExpirationDateEdt;

  @NonNull
  public final EditText subscriptionPaymentInformationCardHolderNameEdt;

  @NonNull
  public final EditText subscriptionPaymentInformationCardNumberEdt;

  @NonNull
  public final TextView tvProcessPayment;

  /**
   * Parameters follow the order in which bind looks the views up. With four EditText and four
   * TextView parameters, a misordered call still compiles but binds fields to the wrong views.
   */
  private FragmentSubscriptionPaymentInformationBinding(@NonNull ScrollView rootView,
      @NonNull ProgressBar circularProgressBarSubscription,
      @NonNull ConstraintLayout constraintLayout3, @NonNull ConstraintLayout loadingLayout,
      @NonNull TextView perMonthTxt, @NonNull TextView priceTxt, @NonNull Button subscribeBtn,
      @NonNull EditText subscriptionPaymentInformationCVVEdt,
      @NonNull TextView subscriptionPaymentInformationCardDescription,
      @NonNull EditText subscriptionPaymentInformationCardExpirationDateEdt,
      @NonNull EditText subscriptionPaymentInformationCardHolderNameEdt,
      @NonNull EditText subscriptionPaymentInformationCardNumberEdt,
      @NonNull TextView tvProcessPayment) {
    this.rootView = rootView;
    this.circularProgressBarSubscription = circularProgressBarSubscription;
    this.constraintLayout3 = constraintLayout3;
    this.loadingLayout = loadingLayout;
    this.perMonthTxt = perMonthTxt;
    this.priceTxt = priceTxt;
    this.subscribeBtn = subscribeBtn;
    this.subscriptionPaymentInformationCVVEdt = subscriptionPaymentInformationCVVEdt;
    this.subscriptionPaymentInformationCardDescription = subscriptionPaymentInformationCardDescription;
    this.subscriptionPaymentInformationCardExpirationDateEdt = subscriptionPaymentInformationCardExpirationDateEdt;
    this.subscriptionPaymentInformationCardHolderNameEdt = subscriptionPaymentInformationCardHolderNameEdt;
    this.subscriptionPaymentInformationCardNumberEdt = subscriptionPaymentInformationCardNumberEdt;
    this.tvProcessPayment = tvProcessPayment;
  }

  /**
   * Narrows the return type to ScrollView, the type that the cast in bind enforces.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionPaymentInformationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionPaymentInformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The parent only supplies layout parameters, so root stays the
    // ScrollView itself, which is what bind casts.
    View root = inflater.inflate(R.layout.fragment_subscription_payment_information, parent, false);
    // With attachToParent true, parent must be non-null. The view is added before bind runs, so a
    // bind failure leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionPaymentInformationBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    missingId: {
      // Lookup order decides which id the error names. If both this progress bar and subscribeBtn
      // are missing, only circularProgressBarSubscription is reported, because the first break
      // leaves the block.
      id = R.id.circularProgressBarSubscription;
      ProgressBar circularProgressBarSubscription = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBarSubscription == null) {
        break missingId;
      }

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

      id = R.id.priceTxt;
      TextView priceTxt = ViewBindings.findChildViewById(rootView, id);
      if (priceTxt == null) {
        break missingId;
      }

      id = R.id.subscribeBtn;
      Button subscribeBtn = ViewBindings.findChildViewById(rootView, id);
      if (subscribeBtn == null) {
        break missingId;
      }

      id = R.id.subscriptionPaymentInformationCVVEdt;
      EditText subscriptionPaymentInformationCVVEdt = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionPaymentInformationCVVEdt == null) {
        break missingId;
      }

      id = R.id.subscriptionPaymentInformationCardDescription;
      TextView subscriptionPaymentInformationCardDescription = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionPaymentInformationCardDescription == null) {
        break missingId;
      }

      id = R.id.subscriptionPaymentInformationCardExpirationDateEdt;
      EditText subscriptionPaymentInformationCardExpirationDateEdt = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionPaymentInformationCardExpirationDateEdt == null) {
        break missingId;
      }

      id = R.id.subscriptionPaymentInformationCardHolderNameEdt;
      EditText subscriptionPaymentInformationCardHolderNameEdt = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionPaymentInformationCardHolderNameEdt == null) {
        break missingId;
      }

      id = R.id.subscriptionPaymentInformationCardNumberEdt;
      EditText subscriptionPaymentInformationCardNumberEdt = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionPaymentInformationCardNumberEdt == null) {
        break missingId;
      }

      id = R.id.tvProcessPayment;
      TextView tvProcessPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessPayment == null) {
        break missingId;
      }

      // The cast runs only after all 12 lookups succeed, so a wrong root type never hides a
      // missing view.
      return new FragmentSubscriptionPaymentInformationBinding((ScrollView) rootView,
          circularProgressBarSubscription, constraintLayout3, loadingLayout, perMonthTxt, priceTxt,
          subscribeBtn, subscriptionPaymentInformationCVVEdt,
          subscriptionPaymentInformationCardDescription,
          subscriptionPaymentInformationCardExpirationDateEdt,
          subscriptionPaymentInformationCardHolderNameEdt,
          subscriptionPaymentInformationCardNumberEdt, tvProcessPayment);
    }
    // Reachable only by a break, with id still holding the value assigned just before the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
