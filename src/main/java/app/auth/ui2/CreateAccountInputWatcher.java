/*
 * Re-checks the national ID field of the create-account form on every text change, and runs the
 * fragment's validator only while the current value fails NationalIdValidator.isValid.
 */
package app.auth.ui2;

import android.text.Editable;
import android.text.TextWatcher;

import app.ui2.NationalIdValidator;
import com.miroro.glass.auth.ui.signup.CreateAccountFragment;

public final class CreateAccountInputWatcher implements TextWatcher {
	public final CreateAccountFragment fragment;

	public CreateAccountInputWatcher(CreateAccountFragment createAccountFragment) {
		this.fragment = createAccountFragment;
	}

	/**
	 * Left empty; all checking happens in onTextChanged.
	 */
	@Override
	public final void afterTextChanged(Editable editable) {
	}

	@Override
	public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
		CreateAccountFragment createAccountFragment = this.fragment;
		// The typed characters passed in are ignored and the value is read back from the
		// nationalId field, so a value that passes returns early and leaves the field untouched.
		if (NationalIdValidator.isValid(createAccountFragment.getBinding$seller().nationalId.getEditText().toString())) {
			return;
		}
		createAccountFragment.getNationalIdValidator$seller().validate(createAccountFragment.getBinding$seller().nationalId);
	}
}
