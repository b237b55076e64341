/*
 * Focus listener that runs the password view's onTextChanged callback each time the field gains
 * focus; losing focus triggers nothing.
 */
package auth.passcode;

import android.view.View;

import com.miroro.glass.auth.ui.views.NewPasswordWithRulesView;

public final class PasswordFocusListener implements View.OnFocusChangeListener {

	public final NewPasswordWithRulesView passwordView;

	public PasswordFocusListener(NewPasswordWithRulesView view) {
		passwordView = view;
	}

	@Override
	public final void onFocusChange(View view, boolean hasFocus) {
		if (hasFocus) {
			passwordView.onTextChanged.invoke();
		} else {
			int state = NewPasswordWithRulesView.DEFAULT_STATE;
		}
	}

}
