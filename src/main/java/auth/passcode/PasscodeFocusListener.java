/*
 * Focus listener for passcode entry fields. On every focus change it resets the passcode view to
 * its default state and sets the field's background to the focused or unfocused drawable. When a
 * field gains focus, it also asks for the soft keyboard and skips that step if no
 * InputMethodManager is available.
 */
package auth.passcode;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.miroro.glass.auth.ui.views.PasscodeView;

import androidx.core.content.ContextCompat;

public final class PasscodeFocusListener implements View.OnFocusChangeListener {

	public final PasscodeView passcodeView;

	public PasscodeFocusListener(PasscodeView view) {
		passcodeView = view;
	}

	@Override
	public final void onFocusChange(View view, boolean hasFocus) {
		int state = PasscodeView.DEFAULT_STATE;
		passcodeView.setDefaultState$feature_auth_release();
		view.setBackground(
				ContextCompat.getDrawable(
						passcodeView.getContext(),
						PasscodeView.getBackgroundRes(
								view.isFocused() ? PasscodeView.FocusState.FOCUSED : PasscodeView.FocusState.UNFOCUSED)));
		if (hasFocus) {
			InputMethodManager imm = ContextCompat.getSystemService(view.getContext(), InputMethodManager.class);
			if (imm != null) {
				imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
			}
		}
	}

}
