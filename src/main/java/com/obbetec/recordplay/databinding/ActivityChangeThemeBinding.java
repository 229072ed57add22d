/*
 * Binds the activity_change_theme layout to three typed view fields plus its ConstraintLayout
 * root. inflate builds the layout and then delegates to bind. bind resolves the switch and both
 * text views by id and throws if any of them is absent. The resulting object is immutable and
 * exposes the root through getRoot.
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

import com.obbetec.recordplay.R;

public final class ActivityChangeThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat changeThemeSwitch;

  @NonNull
  public final TextView selectedThemeTxt;

  @NonNull
  public final TextView titleTxt;

  private ActivityChangeThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat changeThemeSwitch, @NonNull TextView selectedThemeTxt,
      @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.changeThemeSwitch = changeThemeSwitch;
    this.selectedThemeTxt = selectedThemeTxt;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the explicit addView below does it, so bind always receives
    // the layout root rather than the parent. A null parent combined with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.activity_change_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeThemeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label block works as a single exit for every failed lookup, and id always records the
    // lookup currently in progress.
    missingId: {
      id = R.id.changeThemeSwitch;
      SwitchCompat changeThemeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (changeThemeSwitch == null) {
        break missingId;
      }

      id = R.id.selectedThemeTxt;
      TextView selectedThemeTxt = ViewBindings.findChildViewById(rootView, id);
      if (selectedThemeTxt == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // Reached only when all three lookups return a view.
      return new ActivityChangeThemeBinding((ConstraintLayout) rootView, changeThemeSwitch,
          selectedThemeTxt, titleTxt);
    }
    // The reported name comes from the id of the lookup that broke out, and the method then throws
    // instead of returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
