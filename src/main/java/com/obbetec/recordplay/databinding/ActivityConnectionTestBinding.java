/*
 * Wraps the activity_connection_test layout in an object holding its root and four required
 * children: a nested ConstraintLayout, an image, a results text view and a button. Callers use
 * inflate to create the layout, or bind when a root view already exists. inflate delegates to
 * bind, which resolves the four children by id in a fixed order and fails with a
 * NullPointerException naming the first one that is absent.
 */
package com.obbetec.recordplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetec.recordplay.R;

public final class ActivityConnectionTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested under the root, found by id like the other children and distinct
   * from rootView.
   */
  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final TextView resultsTxt;

  @NonNull
  public final Button testBtn;

  private ActivityConnectionTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout3, @NonNull ImageView logoImageView,
      @NonNull TextView resultsTxt, @NonNull Button testBtn) {
    this.rootView = rootView;
    this.constraintLayout3 = constraintLayout3;
    this.logoImageView = logoImageView;
    this.resultsTxt = resultsTxt;
    this.testBtn = testBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectionTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectionTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself; attaching, when asked
    // for, is left to addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_connection_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectionTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so a break at any point leaves the failing id ready for
    // the message after the block.
    missingId: {
      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.resultsTxt;
      TextView resultsTxt = ViewBindings.findChildViewById(rootView, id);
      if (resultsTxt == null) {
        break missingId;
      }

      id = R.id.testBtn;
      Button testBtn = ViewBindings.findChildViewById(rootView, id);
      if (testBtn == null) {
        break missingId;
      }

      // Construction happens only inside the block, after every check has passed, so a returned
      // binding has no null fields.
      return new ActivityConnectionTestBinding((ConstraintLayout) rootView, constraintLayout3,
          logoImageView, resultsTxt, testBtn);
    }
    // If the id has no resource entry, getResourceName itself throws Resources.NotFoundException
    // instead of this NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
