package createaccount

import com.miroro.glass.auth.ui.signup.CreateAccountFragment

/**
 * Enter on the second last name field on the create-account form: the focus moves on to the email field.
 */
class SecondLastNameEnterKey(private val fragment: CreateAccountFragment) : () -> Unit {
    override fun invoke() {
        fragment.binding.email.editText.requestFocus()
    }
}
