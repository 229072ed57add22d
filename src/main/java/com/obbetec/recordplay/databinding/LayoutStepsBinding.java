/*
 * Binds the three-step indicator layout: a LinearLayout root holding three FrameLayout steps, each
 * paired with a check ImageView and a label TextView. The inflate overloads inflate the layout and
 * pass its root to bind. bind finds the nine child views by ID and creates the instance only when
 * all of them are present. stepIndicator is not looked up; it is the root itself, so it and
 * getRoot return the same object.
 */
package com.obbetec.recordplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetec.recordplay.R;

/**
 * Generated Binding class for the layout "{@code layout/layout_steps.xml}".
 */
@SuppressWarnings("unused")
public final class LayoutStepsBinding implements ViewBinding {
    /**
     * Same reference as stepIndicator; both come from casting the view passed to bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCheckStep1;

    @NonNull
    public final ImageView ivCheckStep2;

    @NonNull
    public final ImageView ivCheckStep3;

    @NonNull
    public final FrameLayout step1;

    @NonNull
    public final FrameLayout step2;

    @NonNull
    public final FrameLayout step3;

    /**
     * Not a separate child but the root LinearLayout, assigned in bind by casting rootView.
     */
    @NonNull
    public final LinearLayout stepIndicator;

    @NonNull
    public final TextView textStep1;

    @NonNull
    public final TextView textStep2;

    @NonNull
    public final TextView textStep3;

    /**
     * Private, so an instance exists only after bind has found every child.
     */
    private LayoutStepsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheckStep1,
            @NonNull ImageView ivCheckStep2, @NonNull ImageView ivCheckStep3,
            @NonNull FrameLayout step1, @NonNull FrameLayout step2, @NonNull FrameLayout step3,
            @NonNull LinearLayout stepIndicator, @NonNull TextView textStep1,
            @NonNull TextView textStep2, @NonNull TextView textStep3) {
        this.rootView = rootView;
        this.ivCheckStep1 = ivCheckStep1;
        this.ivCheckStep2 = ivCheckStep2;
        this.ivCheckStep3 = ivCheckStep3;
        this.step1 = step1;
        this.step2 = step2;
        this.step3 = step3;
        this.stepIndicator = stepIndicator;
        this.textStep1 = textStep1;
        this.textStep2 = textStep2;
        this.textStep3 = textStep3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutStepsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is neither attached nor given container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutStepsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to inflate; the parent only shapes the layout params,
        // and addView below does the attaching. attachToParent true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.layout_steps, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutStepsBinding bind(@NonNull View rootView) {
        // Breaks out on the first missing view so its ID can be reported.
        int id;
        // The order is the three check images, the three step frames, the root cast, then the
        // three texts. If only text_step2 is missing, id holds R.id.text_step2 at the break, even
        // though text_step1 and the cast succeeded.
        missingId: {
            id = R.id.iv_check_step1;
            ImageView ivCheckStep1 = ViewBindings.findChildViewById(rootView, id);
            if (ivCheckStep1 == null) {
                break missingId;
            }

            id = R.id.iv_check_step2;
            ImageView ivCheckStep2 = ViewBindings.findChildViewById(rootView, id);
            if (ivCheckStep2 == null) {
                break missingId;
            }

            id = R.id.iv_check_step3;
            ImageView ivCheckStep3 = ViewBindings.findChildViewById(rootView, id);
            if (ivCheckStep3 == null) {
                break missingId;
            }

            id = R.id.step1;
            FrameLayout step1 = ViewBindings.findChildViewById(rootView, id);
            if (step1 == null) {
                break missingId;
            }

            id = R.id.step2;
            FrameLayout step2 = ViewBindings.findChildViewById(rootView, id);
            if (step2 == null) {
                break missingId;
            }

            id = R.id.step3;
            FrameLayout step3 = ViewBindings.findChildViewById(rootView, id);
            if (step3 == null) {
                break missingId;
            }

            // No lookup or null check here. A root that is not a LinearLayout throws
            // ClassCastException at this point, before the text views are checked, so a missing
            // text view is then never reported.
            LinearLayout stepIndicator = (LinearLayout) rootView;

            id = R.id.text_step1;
            TextView textStep1 = ViewBindings.findChildViewById(rootView, id);
            if (textStep1 == null) {
                break missingId;
            }

            id = R.id.text_step2;
            TextView textStep2 = ViewBindings.findChildViewById(rootView, id);
            if (textStep2 == null) {
                break missingId;
            }

            id = R.id.text_step3;
            TextView textStep3 = ViewBindings.findChildViewById(rootView, id);
            if (textStep3 == null) {
                break missingId;
            }

            // Casts rootView again for the root field, giving the same reference already held by
            // stepIndicator.
            return new LayoutStepsBinding((LinearLayout) rootView, ivCheckStep1, ivCheckStep2,
                    ivCheckStep3, step1, step2, step3, stepIndicator, textStep1, textStep2,
                    textStep3);
        }
        // Builds the message from the resource name of the first ID that failed, in
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
