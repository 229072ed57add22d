/*
 * Binds a small layout with a ConstraintLayout root, an AppCompatTextView and a SwitchCompat. The
 * inflate overloads inflate it and hand the root to bind. bind builds the instance only when both
 * children are found, so both public fields are non-null.
 */
package com.obbetec.recordplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetec.recordplay.R;

/**
 * Generated Binding class for the layout "{@code layout/layout_switch_menu_home.xml}".
 */
@SuppressWarnings("unused")
public final class LayoutSwitchMenuHomeBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the given view to ConstraintLayout to fill it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView appCompatTextView;

    @NonNull
    public final SwitchCompat drawerSwitch;

    private LayoutSwitchMenuHomeBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView appCompatTextView, @NonNull SwitchCompat drawerSwitch) {
        this.rootView = rootView;
        this.appCompatTextView = appCompatTextView;
        this.drawerSwitch = drawerSwitch;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSwitchMenuHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSwitchMenuHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attachment happens through addView, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_switch_menu_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSwitchMenuHomeBinding bind(@NonNull View rootView) {
        // Breaks out on the first missing view so its ID can be reported.
        int id;
        // appCompatTextView is checked first, so if both views are missing, the message names
        // appCompatTextView.
        missingId: {
            id = R.id.appCompatTextView;
            AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, id);
            if (appCompatTextView == null) {
                break missingId;
            }

            id = R.id.drawerSwitch;
            SwitchCompat drawerSwitch = ViewBindings.findChildViewById(rootView, id);
            if (drawerSwitch == null) {
                break missingId;
            }

            // Reached only when both lookups succeeded. A root that is not a ConstraintLayout
            // throws ClassCastException here.
            return new LayoutSwitchMenuHomeBinding((ConstraintLayout) rootView, appCompatTextView,
                    drawerSwitch);
        }
        // Reports the missing view by its resource name rather than its numeric ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
