/*
 * Shows a blocking busy indicator over an Activity. The constructor adds a full-screen layout with
 * a centred, tinted large spinner to the window's root view, creates a panel dialog that the back
 * key can't cancel, and then hides both. show and hide switch the spinner and the dialog together.
 * The context must be a BaseActivity, because both methods cast it to one.
 */
package com.obbetec.recordplay.Components;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.obbetec.recordplay.Activities.BaseActivity;
import com.obbetec.recordplay.R;

public final class ProgressBarHandler {
    private Dialog mOverlayDialog;
    private ProgressBar mProgressBar;
    private Context mContext;

    public ProgressBarHandler(Context context) {
        mContext = context;

        mOverlayDialog = new Dialog(mContext, android.R.style.Theme_Panel);
        mOverlayDialog.setCancelable(false);

        final ViewGroup root = (ViewGroup) ((Activity) context).findViewById(android.R.id.content).getRootView();

        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleLarge);
        mProgressBar.setIndeterminate(true);

        int color = ContextCompat.getColor(mContext, R.color.dark_purple);

        // Before Lollipop, the spinner is tinted by wrapping its drawable with DrawableCompat and
        // setting the unwrapped result back. Later versions apply an SRC_IN colour filter to the
        // same drawable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Drawable drawable = DrawableCompat.wrap(mProgressBar.getIndeterminateDrawable());
            DrawableCompat.setTint(drawable, color);

            mProgressBar.setIndeterminateDrawable(DrawableCompat.unwrap(drawable));
        } else {
            mProgressBar.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        RelativeLayout rl = new RelativeLayout(context);
        rl.setGravity(Gravity.CENTER);
        rl.addView(mProgressBar);
        // The layout stays attached to the root for the handler's whole life; afterwards only the
        // spinner's visibility changes.
        root.addView(rl, lp);

        hide();
    }

    public void show() {

        final BaseActivity activity = (BaseActivity) mContext;

        // Showing a dialog for a finishing or destroyed activity fails, so show does nothing
        // then.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        mOverlayDialog.show();

        mProgressBar.setVisibility(View.VISIBLE);
    }

    public void hide() {

        final BaseActivity activity = (BaseActivity) mContext;

        // A finishing activity still has its window, so the dialog is dismissed then too.
        if (activity.isDestroyed()) {
            return;
        }

        // Dismissing after hiding releases the dialog's window, and show can display the same
        // dialog again later.
        mProgressBar.setVisibility(View.INVISIBLE);
        mOverlayDialog.hide();
        mOverlayDialog.dismiss();
    }
}
