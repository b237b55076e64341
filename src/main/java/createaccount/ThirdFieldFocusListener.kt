package createaccount

import com.miroro.glass.auth.ui.signup.SignUpFormController
import app.ui2.AccessibilityHelpers

/**
 * Runs when the user leaves the field that it is set on (AccessibilityHelpers.setOnFocusListener): the third field
 * is checked, once it holds text, so a mistake shows before the form is submitted.
 */
class ThirdFieldFocusListener(private val presenter: SignUpFormController) : () -> Unit {
    override fun invoke() {
        val left = presenter.binding.thirdField
        if (AccessibilityHelpers.getText(left).isNotEmpty()) {
            presenter.lastNameValidator.value.validate(left)
        }
    }
}
