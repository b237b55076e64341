/*
 * Recomputes requirements from the fragment's password rules, the result of EmailFormatter.format
 * on the password field, and the change-password flag. It publishes them with setValue on
 * channelsLiveData, which LiveData requires on the main thread.
 */
package forgotpassword

import password.rules.RequirementsBuilder
import auth.ui.handlers.EmailFormatter
import com.miroro.glass.auth.ui.fyp.ForgotSkipOrChangePasswordFragment

internal class UpdateStateLambda(
    val fragment: ForgotSkipOrChangePasswordFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.channelsLiveData.setValue(
            RequirementsBuilder.buildRequirements(
                fragment.passwordRules.rules,
                EmailFormatter.format(fragment.form.passwordValidationInputLayout),
                fragment.isChangePasswordFlow
            )
        )
    }
}
