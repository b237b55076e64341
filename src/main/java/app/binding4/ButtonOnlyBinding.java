/*
 * Holds a layout's root view and button for callers that found them elsewhere, since there is no
 * inflate or bind method here. Of the six constructor arguments, only rootView and button are
 * stored, and getRoot returns rootView unchanged.
 */
package app.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import living.design.widget.Button;

public final class ButtonOnlyBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final Button button;

  public ButtonOnlyBinding(@NonNull View rootView, @NonNull ConstraintLayout rootView1,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull ConstraintLayout root, @NonNull Button button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
