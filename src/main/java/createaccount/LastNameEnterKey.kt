package createaccount

import com.miroro.glass.auth.ui.signup.CreateAccountFragment

/**
 * Enter on the last name field on the create-account form: the focus moves on to the email field.
 */
class LastNameEnterKey(private val fragment: CreateAccountFragment) : () -> Unit {
    override fun invoke() {
        fragment.binding.email.editText.requestFocus()
    }
}
