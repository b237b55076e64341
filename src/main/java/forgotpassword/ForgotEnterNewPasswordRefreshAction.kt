/*
 * Rebuilds the password-requirement list from the validator's rules, the value EmailFormatter
 * derives from the password field, and the submitted flag. It then publishes that list through the
 * view model's channelsLiveData.
 */
package forgotpassword

import auth.ui.handlers.EmailFormatter
import com.miroro.glass.auth.ui.fyp.ForgotEnterNewPasswordFragment
import password.rules.RequirementsBuilder
import validation.input.TextInputLayoutValidator

/** The refresh action for updating the password form's requirements. */
class ForgotEnterNewPasswordRefreshAction(val fragment: ForgotEnterNewPasswordFragment) :
    () -> Unit {
    @Override
    override fun invoke() {
        val viewModel = fragment.viewModel
        val email = EmailFormatter.format(fragment.passwordBinding.passwordField)
        // This cast throws if lazyPageHelper is not a TextInputLayoutValidator.
        val rules = (fragment.lazyPageHelper as TextInputLayoutValidator).rules
        val isSubmitted = fragment.isSubmitted
        val requirements = RequirementsBuilder.buildRequirements(rules, email, isSubmitted)
        viewModel.channelsLiveData.value = requirements
    }
}
