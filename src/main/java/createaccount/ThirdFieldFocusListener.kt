package createaccount

import com.miroro.glass.auth.ui.signup.SignUpFormController
import app.ui2.AccessibilityHelpers

/**
 * Runs when the second last name field gains focus: the field that the user has just left is checked, once it
 * holds text, so a mistake shows before the form is submitted.
 */
class ThirdFieldFocusListener(private val presenter: SignUpFormController) : () -> Unit {
    override fun invoke() {
        val left = presenter.binding.thirdField
        if (AccessibilityHelpers.getText(left).isNotEmpty()) {
            presenter.lastNameValidator.value.validate(left)
        }
    }
}
