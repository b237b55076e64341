package createaccount

import com.miroro.glass.auth.ui.signup.SignUpFormController
import app.ui2.AccessibilityHelpers

/**
 * Runs when the user leaves the password field (AccessibilityHelpers.setOnFocusListener): the last name-type field
 * is checked, once it holds text, so a mistake shows before the form is submitted.
 */
class PasswordFocusListener(private val presenter: SignUpFormController) : () -> Unit {
    override fun invoke() {
        // The last name-type field before the password is the third one when it is shown.
        val left = presenter.getSubmitField()
        if (AccessibilityHelpers.getText(left).isNotEmpty()) {
            val validator = if (left === presenter.binding.sixthField) presenter.secondLastNameValidator else presenter.lastNameValidator
            validator.value.validate(left)
        }
    }
}
