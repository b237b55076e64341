/*
 * Revalidates the new password field against the rules, passing the fragment's submitted flag and
 * a refresh action for the same fragment. lazyPageHelper must be a TextInputLayoutValidator, or
 * the cast throws.
 */
package forgotpassword

import com.miroro.glass.auth.ui.fyp.ForgotEnterNewPasswordFragment
import validation.input.TextInputLayoutValidator

class PasswordFragmentRefresher(private val fragment: ForgotEnterNewPasswordFragment) : Function0<Unit> {    override fun invoke()
    {
        var binding = fragment.binding
        var layout: TextInputLayoutValidator = (fragment.lazyPageHelper as TextInputLayoutValidator)
        binding.passwordViewSection.validateRules(layout, fragment.isSubmitted, ForgotEnterNewPasswordRefreshAction(fragment))
    }
}
