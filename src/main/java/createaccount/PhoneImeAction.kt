package createaccount

import com.miroro.glass.auth.ui.signup.CreateAccountFragment

/**
 * The phone field's Next action on the create-account form: the focus moves on to the password field.
 */
class PhoneImeAction(private val fragment: CreateAccountFragment) : () -> Unit {
    override fun invoke() {
        fragment.passwordBinding.passwordField.editText.requestFocus()
    }
}
