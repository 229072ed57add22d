/*
 * Gives typed access to the eleven views of the activity_chrome_cast layout, among them playback
 * controls, a seek bar, time labels and a cover image. inflate creates the view tree and passes
 * its root to bind. bind finds ten of the views as children by id and takes the eleventh,
 * rootLayout, from the root itself. If any lookup fails, bind throws a NullPointerException that
 * names the missing resource, so callers never receive a binding with null fields. Because every
 * field is final, a binding keeps pointing at the same views for its whole life.
 */
package com.obbetec.recordplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennobex.player.moviePlayer.controls.customComponents.AnimatedPlayButton;
import com.obbetec.recordplay.R;

public final class ActivityChromeCastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonAudioAndSubtitles;

  /**
   * AnimatedPlayButton is a custom view from another package; the layout must declare that exact
   * class or a subclass, otherwise the generic lookup in bind fails when its result is assigned.
   */
  @NonNull
  public final AnimatedPlayButton buttonPlayPause;

  @NonNull
  public final ImageView coverImageView;

  @NonNull
  public final Button nextMediaBtn;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Refers to the same object as rootView; both fields exist so the root can be used through
   * either name.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView timeElapsedTextView;

  @NonNull
  public final TextView timeRemainingSignalTextView;

  @NonNull
  public final TextView timeRemainingTextView;

  @NonNull
  public final TextView titleTxt;

  private ActivityChromeCastBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonAudioAndSubtitles, @NonNull AnimatedPlayButton buttonPlayPause,
      @NonNull ImageView coverImageView, @NonNull Button nextMediaBtn,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout rootLayout,
      @NonNull SeekBar seekBar, @NonNull TextView timeElapsedTextView,
      @NonNull TextView timeRemainingSignalTextView, @NonNull TextView timeRemainingTextView,
      @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.buttonAudioAndSubtitles = buttonAudioAndSubtitles;
    this.buttonPlayPause = buttonPlayPause;
    this.coverImageView = coverImageView;
    this.nextMediaBtn = nextMediaBtn;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.seekBar = seekBar;
    this.timeElapsedTextView = timeElapsedTextView;
    this.timeRemainingSignalTextView = timeRemainingSignalTextView;
    this.timeRemainingTextView = timeRemainingTextView;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChromeCastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChromeCastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent's only role in inflation is supplying layout params; the root is attached, if at
    // all, by the addView call below. Calling this with a null parent and attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.activity_chrome_cast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChromeCastBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and a break happens at the first view that is missing, so the
    // exception message names only the earliest gap even if several views are missing.
    missingId: {
      id = R.id.buttonAudioAndSubtitles;
      Button buttonAudioAndSubtitles = ViewBindings.findChildViewById(rootView, id);
      if (buttonAudioAndSubtitles == null) {
        break missingId;
      }

      id = R.id.buttonPlayPause;
      AnimatedPlayButton buttonPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlayPause == null) {
        break missingId;
      }

      id = R.id.coverImageView;
      ImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.nextMediaBtn;
      Button nextMediaBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextMediaBtn == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // This view is not searched for as a child: it is the root cast directly, so no id is set
      // and it can never cause a break. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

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

      id = R.id.timeRemainingSignalTextView;
      TextView timeRemainingSignalTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeRemainingSignalTextView == null) {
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

      // The root is passed twice, once as rootView and once as rootLayout; the second cast repeats
      // the check already made above.
      return new ActivityChromeCastBinding((ConstraintLayout) rootView, buttonAudioAndSubtitles,
          buttonPlayPause, coverImageView, nextMediaBtn, progressBar, rootLayout, seekBar,
          timeElapsedTextView, timeRemainingSignalTextView, timeRemainingTextView, titleTxt);
    }
    // Only ids that were actually looked up can reach here, which is why rootLayout can never be
    // the view named in this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
