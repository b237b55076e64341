package createaccount

import com.miroro.glass.auth.ui.signup.CreateAccountFragment

/**
 * A change of the new password: the rules list follows the typed text.
 */
class PasswordTextChanged(private val fragment: CreateAccountFragment) : () -> Unit {
    override fun invoke() {
        PasswordRulesCallback(fragment).invoke()
    }
}
