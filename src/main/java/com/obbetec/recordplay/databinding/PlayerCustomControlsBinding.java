/*
 * Binds the player control overlay: a ConstraintLayout root holding sixteen views. These include a
 * VerticalSeekBar, an AnimatedPlayButton, a MediaRouteButton, a SeekBar, a ProgressBar, image
 * buttons and text views. The inflate overloads inflate the layout and pass its root to bind. bind
 * looks up fifteen children by ID and uses the root itself for constraintLayout. The private
 * constructor then stores all of them, so on a built instance no public field is null.
 */
package com.obbetec.recordplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennobex.player.moviePlayer.controls.customComponents.AnimatedPlayButton;
import com.fennobex.player.moviePlayer.controls.customComponents.VerticalSeekBar;
import com.obbetec.recordplay.R;

/**
 * Generated Binding class for the layout "{@code layout/player_custom_controls.xml}".
 */
@SuppressWarnings("unused")
public final class PlayerCustomControlsBinding implements ViewBinding {
    /**
     * Same reference as constraintLayout; getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final VerticalSeekBar brightnessSlider;

    /**
     * Declared as a TextView, unlike the ImageView controls beside it. If the layout places
     * another view class at this ID, the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final TextView buttonAudioAndSubtitles;

    @NonNull
    public final ImageView buttonBackTenSeconds;

    @NonNull
    public final ImageView buttonExit;

    @NonNull
    public final ImageView buttonPiP;

    @NonNull
    public final AnimatedPlayButton buttonPlayPause;

    @NonNull
    public final ImageView buttonSkipTenSeconds;

    /**
     * The root ConstraintLayout itself, assigned in bind by a cast rather than a lookup.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final ImageView imageView7;

    @NonNull
    public final MediaRouteButton mediaRouteButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final TextView timeElapsedTextView;

    @NonNull
    public final TextView timeRemainingTextView;

    @NonNull
    public final TextView titleTxt;

    @NonNull
    public final TextView videoSizeTxt;

    /**
     * Private, so only bind creates instances. Arguments are matched by position, and several
     * share a type (five ImageViews and five TextViews). Swapping two of the same type still
     * compiles but stores the wrong view in a field.
     */
    private PlayerCustomControlsBinding(@NonNull ConstraintLayout rootView,
            @NonNull VerticalSeekBar brightnessSlider,
            @NonNull TextView buttonAudioAndSubtitles, @NonNull ImageView buttonBackTenSeconds,
            @NonNull ImageView buttonExit, @NonNull ImageView buttonPiP,
            @NonNull AnimatedPlayButton buttonPlayPause,
            @NonNull ImageView buttonSkipTenSeconds, @NonNull ConstraintLayout constraintLayout,
            @NonNull ImageView imageView7, @NonNull MediaRouteButton mediaRouteButton,
            @NonNull ProgressBar progressBar, @NonNull SeekBar seekBar,
            @NonNull TextView timeElapsedTextView, @NonNull TextView timeRemainingTextView,
            @NonNull TextView titleTxt, @NonNull TextView videoSizeTxt) {
        // Each field is final and set once here; the views they refer to stay owned by the
        // inflated hierarchy.
        this.rootView = rootView;
        this.brightnessSlider = brightnessSlider;
        this.buttonAudioAndSubtitles = buttonAudioAndSubtitles;
        this.buttonBackTenSeconds = buttonBackTenSeconds;
        this.buttonExit = buttonExit;
        this.buttonPiP = buttonPiP;
        this.buttonPlayPause = buttonPlayPause;
        this.buttonSkipTenSeconds = buttonSkipTenSeconds;
        this.constraintLayout = constraintLayout;
        this.imageView7 = imageView7;
        this.mediaRouteButton = mediaRouteButton;
        this.progressBar = progressBar;
        this.seekBar = seekBar;
        this.timeElapsedTextView = timeElapsedTextView;
        this.timeRemainingTextView = timeRemainingTextView;
        this.titleTxt = titleTxt;
        this.videoSizeTxt = videoSizeTxt;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayerCustomControlsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the overlay is detached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerCustomControlsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params; addView attaches it below and throws
        // NullPointerException if attachToParent is true with a null parent.
        View root = inflater.inflate(R.layout.player_custom_controls, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerCustomControlsBinding bind(@NonNull View rootView) {
        // Breaks out on the first missing view so its ID can be reported.
        int id;
        // findChildViewById is generic, so each result is cast to the declared type on assignment.
        // A view of the wrong class throws ClassCastException rather than taking the missing-view
        // path. The lookups run in field order, and the first null ends the block.
        missingId: {
            id = R.id.brightnessSlider;
            VerticalSeekBar brightnessSlider = ViewBindings.findChildViewById(rootView, id);
            if (brightnessSlider == null) {
                break missingId;
            }

            id = R.id.buttonAudioAndSubtitles;
            TextView buttonAudioAndSubtitles = ViewBindings.findChildViewById(rootView, id);
            if (buttonAudioAndSubtitles == null) {
                break missingId;
            }

            id = R.id.buttonBackTenSeconds;
            ImageView buttonBackTenSeconds = ViewBindings.findChildViewById(rootView, id);
            if (buttonBackTenSeconds == null) {
                break missingId;
            }

            id = R.id.buttonExit;
            ImageView buttonExit = ViewBindings.findChildViewById(rootView, id);
            if (buttonExit == null) {
                break missingId;
            }

            id = R.id.buttonPiP;
            ImageView buttonPiP = ViewBindings.findChildViewById(rootView, id);
            if (buttonPiP == null) {
                break missingId;
            }

            id = R.id.buttonPlayPause;
            AnimatedPlayButton buttonPlayPause = ViewBindings.findChildViewById(rootView, id);
            if (buttonPlayPause == null) {
                break missingId;
            }

            id = R.id.buttonSkipTenSeconds;
            ImageView buttonSkipTenSeconds = ViewBindings.findChildViewById(rootView, id);
            if (buttonSkipTenSeconds == null) {
                break missingId;
            }

            // This cast has no null check and runs between two lookups. A root that is not a
            // ConstraintLayout fails here, before imageView7 and the later views are checked.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

            id = R.id.imageView7;
            ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
            if (imageView7 == null) {
                break missingId;
            }

            id = R.id.mediaRouteButton;
            MediaRouteButton mediaRouteButton = ViewBindings.findChildViewById(rootView, id);
            if (mediaRouteButton == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.seekBar;
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.timeElapsedTextView;
            TextView timeElapsedTextView = ViewBindings.findChildViewById(rootView, id);
            if (timeElapsedTextView == null) {
                break missingId;
            }

            id = R.id.timeRemainingTextView;
            TextView timeRemainingTextView = ViewBindings.findChildViewById(rootView, id);
            if (timeRemainingTextView == null) {
                break missingId;
            }

            id = R.id.titleTxt;
            TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
            if (titleTxt == null) {
                break missingId;
            }

            id = R.id.videoSizeTxt;
            TextView videoSizeTxt = ViewBindings.findChildViewById(rootView, id);
            if (videoSizeTxt == null) {
                break missingId;
            }

            // Reached only after all fifteen lookups succeed. rootView is passed twice, once as
            // the root and once as constraintLayout.
            return new PlayerCustomControlsBinding((ConstraintLayout) rootView, brightnessSlider,
                    buttonAudioAndSubtitles, buttonBackTenSeconds, buttonExit, buttonPiP,
                    buttonPlayPause, buttonSkipTenSeconds, constraintLayout, imageView7,
                    mediaRouteButton, progressBar, seekBar, timeElapsedTextView,
                    timeRemainingTextView, titleTxt, videoSizeTxt);
        }
        // Names the first ID whose lookup returned null. For example, if seekBar and titleTxt are
        // both missing, seekBar is reported because it is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
