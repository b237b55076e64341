/*
 * Hands the phone field's text input to AccessibilityHelpers' delayed focus when invoked.
 */
package app.auth.ui2

import app.ui2.AccessibilityHelpers
import com.miroro.glass.auth.ui.signup.SignUpFormController

class FocusPhoneFieldLambda(
    private val presenter: SignUpFormController
) : Function0<Unit> {

    override fun invoke() {
        AccessibilityHelpers.focusDelayed(presenter.getPhoneField().editText)
    }
}
