package createaccount

import com.miroro.glass.auth.ui.signup.CreateAccountFragment

/**
 * The email field's Next action on the create-account form: the focus moves on to the password field.
 */
class EmailImeAction(private val fragment: CreateAccountFragment) : () -> Unit {
    override fun invoke() {
        fragment.passwordBinding.passwordField.editText.requestFocus()
    }
}
