/*
 * Holds the NestedScrollView root of a form layout and returns it from getRoot. The constructor
 * takes eight child views but stores none of them, and there is no inflate or bind method, so
 * callers that need those children must keep their own references.
 */
package app.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.miroro.glass.auth.ui.views.PinEntryView;
import com.miroro.glass.auth.ui.views.PinKeypadView;

import living.design.widget.Button;
import living.design.widget.Spinner;

public final class ScrollFormBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  public ScrollFormBinding(@NonNull NestedScrollView rootView, @NonNull Button actionButton,
      @NonNull Button backButton, @NonNull TextView mainTitle, @NonNull Spinner profileSelect,
      @NonNull TextView secondaryTitle, @NonNull TextView selectProfile,
      @NonNull PinEntryView signInPinEntry, @NonNull PinKeypadView signInPinKeypad) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
