/*
 * Re-runs the form controller's phone validator on the watched TextField after each change to its
 * text. The before and after callbacks do nothing.
 */
package com.miroro.glass.auth.ui.signup;

import validation.input.TextInputLayoutValidator;

import android.text.Editable;
import android.text.TextWatcher;

import living.design.widget.textfield.TextField;

public final class SignupTextWatcher implements TextWatcher {
    public final SignUpFormController viewModel;
    public final TextField textField;

    public SignupTextWatcher(SignUpFormController signUpFormController, TextField textField) {
        this.viewModel = signUpFormController;
        this.textField = textField;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The validator is fetched on every change, so the controller's current validator is
        // always used.
        TextInputLayoutValidator validator = this.viewModel.getPhoneValidator().getValue();
        TextField textField = this.textField;
        // It validates the TextField itself rather than the charSequence passed in.
        validator.validate(textField);
    }
}
