/*
 * Binds a list item layout: a ConstraintLayout root containing a GrayscaleImageView and a TextView
 * for the event start time. The inflate overloads inflate it and pass the root to bind. bind
 * builds the instance only when both children are found.
 */
package com.obbetec.recordplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennobex.misc.GrayscaleImageView;
import com.obbetec.recordplay.R;

/**
 * Generated Binding class for the layout "{@code layout/single_live_event_recycler_view_item.xml}".
 */
@SuppressWarnings("unused")
public final class SingleLiveEventRecyclerViewItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as GrayscaleImageView, so the view at R.id.imageView must be that class, or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final GrayscaleImageView imageView;

    @NonNull
    public final TextView liveEventStartTimeTextView;

    private SingleLiveEventRecyclerViewItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull GrayscaleImageView imageView,
            @NonNull TextView liveEventStartTimeTextView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.liveEventStartTimeTextView = liveEventStartTimeTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SingleLiveEventRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the item root is left detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SingleLiveEventRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; addView attaches the root and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.single_live_event_recycler_view_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SingleLiveEventRecyclerViewItemBinding bind(@NonNull View rootView) {
        // Breaks out on the first missing view so its ID can be reported.
        int id;
        // imageView is checked before liveEventStartTimeTextView, so if both are missing, only
        // imageView is reported.
        missingId: {
            id = R.id.imageView;
            GrayscaleImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.liveEventStartTimeTextView;
            TextView liveEventStartTimeTextView = ViewBindings.findChildViewById(rootView, id);
            if (liveEventStartTimeTextView == null) {
                break missingId;
            }

            // Runs only when both lookups succeeded. A root that is not a ConstraintLayout throws
            // ClassCastException here.
            return new SingleLiveEventRecyclerViewItemBinding((ConstraintLayout) rootView,
                    imageView, liveEventStartTimeTextView);
        }
        // Converts the failing ID into its package:type/entry resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
