package createaccount

import com.miroro.glass.auth.ui.signup.CreateAccountFragment

/**
 * Enter on the phone field on the create-account form: the focus moves on to the password field.
 */
class PhoneEnterKey(private val fragment: CreateAccountFragment) : () -> Unit {
    override fun invoke() {
        fragment.passwordBinding.passwordField.editText.requestFocus()
    }
}
