/*
 * Hands the create-account fragment's first-name input, from its view binding, to
 * AccessibilityHelpers.focusDelayed when invoked.
 */
package app.auth.ui2

import app.ui2.AccessibilityHelpers
import com.miroro.glass.auth.ui.signup.CreateAccountFragment

class HideKeyboardFieldFirstName(val fragment: CreateAccountFragment) : () -> Unit {
    override fun invoke() {
        AccessibilityHelpers.focusDelayed(fragment.binding.firstName.editText)
    }
}
