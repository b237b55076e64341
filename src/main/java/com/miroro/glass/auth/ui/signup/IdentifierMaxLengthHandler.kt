package com.miroro.glass.auth.ui.signup

import android.text.InputFilter

/**
 * Limits the active identifier field's length to the given maximum.
 */
class IdentifierMaxLengthHandler(
    private val formController: SignUpFormController,
): Function3<String?, Int?, Int?, Unit> {
    override fun invoke(attributeName: String?, defaultMax: Int?, max: Int?) {
        // Replaces all existing input filters on the field, not just its length limit; defaultMax
        // is ignored and a null max falls back to MAX_LOGIN_ID_LENGTH.
        formController.getActiveIdentifierField().editText.filters =
            arrayOf<InputFilter>(
                InputFilter.LengthFilter(max ?: CreateAccountFragment.MAX_LOGIN_ID_LENGTH)
            )
    }

}
