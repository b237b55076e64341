package com.miroro.glass.auth.ui.signup

import android.text.InputFilter

/**
 * The login ID component's text callback on the sign-up form: the identifier field takes no more
 * characters than the selected country's number allows.
 */
class MaxLengthFilterSetter(private val controller: SignUpFormController) : (String, Int, Int) -> Unit {
    override fun invoke(text: String, selection: Int, maxLength: Int) {
        controller.getActiveIdentifierField().editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
    }
}
