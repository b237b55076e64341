package createaccount

import app.ui2.AccessibilityHelpers
import com.miroro.glass.auth.ui.signup.CreateAccountFragment
import password.rules.RequirementsBuilder

/**
 * Recomputes the password rules list from the typed password and whether a submit was attempted,
 * and publishes it to the form's view model.
 */
class PasswordRulesCallback(private val fragment: CreateAccountFragment) : () -> Unit {
    override fun invoke() {
        val password = AccessibilityHelpers.getText(fragment.passwordBinding.passwordField)
        fragment.viewModel.mutableErrors.value = RequirementsBuilder.buildRequirements(
            fragment.passwordValidator.rules,
            password,
            fragment.isSubmitAttempted
        )
    }
}
