/*
 * Binds a pill item layout whose root MaterialCardView also serves as pillItemCard, with one
 * TextView named title inside it. The inflate overloads pass the inflated root to bind. bind
 * requires only title to be found.
 */
package com.obbetec.recordplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.obbetec.recordplay.R;

/**
 * Generated Binding class for the layout "{@code layout/pill_filter_item_layout.xml}".
 */
@SuppressWarnings("unused")
public final class PillFilterItemLayoutBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    /**
     * Same object as rootView and getRoot, not a separate child.
     */
    @NonNull
    public final MaterialCardView pillItemCard;

    @NonNull
    public final TextView title;

    private PillFilterItemLayoutBinding(@NonNull MaterialCardView rootView,
            @NonNull MaterialCardView pillItemCard, @NonNull TextView title) {
        this.rootView = rootView;
        this.pillItemCard = pillItemCard;
        this.title = title;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static PillFilterItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the card is not attached and gets no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PillFilterItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the layout params; addView attaches the card afterwards and needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.pill_filter_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PillFilterItemLayoutBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root of another type throws ClassCastException
        // before title is checked.
        MaterialCardView pillItemCard = (MaterialCardView) rootView;

        // Breaks out on the first missing view so its ID can be reported.
        int id;
        // title is the only lookup, so it is the only ID this message can name.
        missingId: {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new PillFilterItemLayoutBinding((MaterialCardView) rootView, pillItemCard,
                    title);
        }
        // Names the missing title view by its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
