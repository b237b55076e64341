/*
 * Passes the password field's input, read through the fragment's passwordBinding, to
 * AccessibilityHelpers.focusDelayed whenever this callback is invoked.
 */
package app.auth.ui2

import app.ui2.AccessibilityHelpers
import com.miroro.glass.auth.ui.signup.CreateAccountFragment

class HideKeyboardFieldPasswordFourth(val fragment: CreateAccountFragment) : () -> Unit {
    override fun invoke() {
        AccessibilityHelpers.focusDelayed(fragment.passwordBinding.passwordField.editText)
    }
}
