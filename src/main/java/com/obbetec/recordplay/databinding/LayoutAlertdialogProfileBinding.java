/*
 * Holds typed references to the views of the profile dialog layout: a ConstraintLayout root with
 * three MaterialButtons, a TextInputLayout, a SwitchCompat and a TextView. Both inflate overloads
 * inflate the layout and hand its root to bind. bind looks up each child by ID and builds the
 * instance only when all six are found, so every public field is non-null once an instance exists.
 */
package com.obbetec.recordplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.obbetec.recordplay.R;

/**
 * Generated Binding class for the layout "{@code layout/layout_alertdialog_profile.xml}".
 */
@SuppressWarnings("unused")
public final class LayoutAlertdialogProfileBinding implements ViewBinding {
    /**
     * Returned by getRoot; typed as ConstraintLayout because bind casts the view it is given to
     * that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton cancelButton;

    @NonNull
    public final MaterialButton confirmButton;

    @NonNull
    public final TextInputLayout nameTextInputLayout;

    @NonNull
    public final MaterialButton removeButton;

    @NonNull
    public final SwitchCompat switchKids;

    @NonNull
    public final TextView titleTxt;

    /**
     * Private, so instances come only from bind, after every view has passed its null check.
     */
    private LayoutAlertdialogProfileBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton cancelButton, @NonNull MaterialButton confirmButton,
            @NonNull TextInputLayout nameTextInputLayout, @NonNull MaterialButton removeButton,
            @NonNull SwitchCompat switchKids, @NonNull TextView titleTxt) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.nameTextInputLayout = nameTextInputLayout;
        this.removeButton = removeButton;
        this.switchKids = switchKids;
        this.titleTxt = titleTxt;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAlertdialogProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAlertdialogProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout params are built for it; attaching is
        // done below with addView. When attachToParent is true, parent must be non-null, or
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_alertdialog_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAlertdialogProfileBinding bind(@NonNull View rootView) {
        // Breaks out on the first missing view so its ID can be reported.
        int id;
        // Lookups run in a fixed order, and id always holds the ID being looked up. For example,
        // if cancelButton is found but confirmButton is not, id is R.id.confirmButton when control
        // leaves the block.
        missingId: {
            id = R.id.cancelButton;
            MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.confirmButton;
            MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.nameTextInputLayout;
            TextInputLayout nameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (nameTextInputLayout == null) {
                break missingId;
            }

            id = R.id.removeButton;
            MaterialButton removeButton = ViewBindings.findChildViewById(rootView, id);
            if (removeButton == null) {
                break missingId;
            }

            id = R.id.switchKids;
            SwitchCompat switchKids = ViewBindings.findChildViewById(rootView, id);
            if (switchKids == null) {
                break missingId;
            }

            id = R.id.titleTxt;
            TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
            if (titleTxt == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed. The cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new LayoutAlertdialogProfileBinding((ConstraintLayout) rootView, cancelButton,
                    confirmButton, nameTextInputLayout, removeButton, switchKids, titleTxt);
        }
        // getResourceName turns the numeric ID into its package:type/entry name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
