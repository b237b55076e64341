/*
 * Runs one of two fragment actions chosen by type: 0 recomputes the password requirement errors on
 * a create-account fragment, and any other value tells an OTP fragment that authentication is
 * ready. The base fragment must be of the matching subclass, or the cast throws
 * ClassCastException.
 */
package app.auth.ui2

import com.miroro.glass.auth.ui.AuthBaseFragmentV2
import com.miroro.glass.auth.ui.signup.CreateAccountFragment
import com.miroro.glass.auth.ui.mellero.OtpAuthBaseFragment
import auth.ui.handlers.EmailFormatter
import password.rules.RequirementsBuilder

class FragmentActionRunner(
    private val base: AuthBaseFragmentV2,
    private val type: Int
) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> {
                val fragment = base as CreateAccountFragment
                val vm = fragment.viewModel
                val identity = EmailFormatter.format(fragment.navArgs.loginIdentifier)
                // Requirements combine the validator rules, the formatted login identifier and
                // whether a submit was already tried.
                val req = RequirementsBuilder.buildRequirements(
                    fragment.passwordValidator.rules,
                    identity,
                    fragment.isSubmitAttempted
                )
                vm.mutableErrors.value = req
            }
            else -> {
                val fragment = base as OtpAuthBaseFragment
                fragment.onAuthReady()
            }
        }
    }
}
