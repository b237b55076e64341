/*
 * Holds a constraint-layout root and the progress button inside it; it has no inflate of its own,
 * so whoever builds it supplies both views.
 */
package app.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.miroro.glass.ui.shared.WalmartProgressButton;

public final class ProgressButtonBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final WalmartProgressButton progressButton;

  public ProgressButtonBinding2(@NonNull ConstraintLayout rootView,
      @NonNull WalmartProgressButton progressButton) {
    this.rootView = rootView;
    this.progressButton = progressButton;
  }

  /**
   * Returns the constraint layout given to the constructor.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
