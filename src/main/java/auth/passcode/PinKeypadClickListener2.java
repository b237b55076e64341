/*
 * Stateless click listener for a PIN keypad view; onClick reads PinKeypadView.DEFAULT_STATE and
 * performs no keypad action.
 */
package auth.passcode;

import android.view.View;

import com.miroro.glass.auth.ui.views.PinKeypadView;

public final class PinKeypadClickListener2 implements View.OnClickListener {
  @Override
  public final void onClick(View view) {
    int state = PinKeypadView.DEFAULT_STATE;
    // Always fails with a NullPointerException.
    throw null;
  }
}
