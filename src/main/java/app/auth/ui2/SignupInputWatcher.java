/*
 * Validates the sign-up form's fourthField as a national ID after each keystroke, invoking the
 * controller's validator only when NationalIdValidator.isValid rejects the field's current text.
 */
package app.auth.ui2;

import android.text.Editable;
import android.text.TextWatcher;

import app.ui2.NationalIdValidator;
import com.miroro.glass.auth.ui.signup.SignUpFormController;

public final class SignupInputWatcher implements TextWatcher {
	public final SignUpFormController handler;

	public SignupInputWatcher(SignUpFormController signUpFormController) {
		this.handler = signUpFormController;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
	}

	@Override
	public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
		SignUpFormController signUpFormController = this.handler;
		// The field text is re-read instead of using charSequence, so the check always sees the
		// full current value.
		if (NationalIdValidator.isValid(signUpFormController.getBinding().fourthField.getEditText().getText().toString())) {
			return;
		}
		// getValue() is called on each change; the listener keeps no reference to the validator
		// itself.
		signUpFormController.getNationalIdValidator().getValue().validate(signUpFormController.getBinding().fourthField);
	}
}
