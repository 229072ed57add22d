/*
 * Binds a layout made of a FrameLayout root containing a single RecyclerView, rvPill. The inflate
 * overloads inflate it and pass the root to bind. bind returns an instance only when rvPill is
 * found.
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

/**
 * Generated Binding class for the layout "{@code layout/pill_filter_list_layout.xml}".
 */
@SuppressWarnings("unused")
public final class PillFilterListLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Looked up by R.id.rvPill in bind; never null on a built instance.
     */
    @NonNull
    public final RecyclerView rvPill;

    private PillFilterListLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView rvPill) {
        this.rootView = rootView;
        this.rvPill = rvPill;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PillFilterListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root stays detached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PillFilterListLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; addView does the attaching and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.pill_filter_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PillFilterListLayoutBinding bind(@NonNull View rootView) {
        // Breaks out on the first missing view so its ID can be reported.
        int id;
        // With a single lookup, any failure reports R.id.rvPill.
        missingId: {
            id = R.id.rvPill;
            RecyclerView rvPill = ViewBindings.findChildViewById(rootView, id);
            if (rvPill == null) {
                break missingId;
            }

            // A root that is not a FrameLayout throws ClassCastException here.
            return new PillFilterListLayoutBinding((FrameLayout) rootView, rvPill);
        }
        // Turns the rvPill ID into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
