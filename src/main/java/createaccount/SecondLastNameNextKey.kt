package createaccount

import com.miroro.glass.auth.ui.signup.CreateAccountFragment

/**
 * Enter on the second last name field on the create-account form: the focus moves on to the phone field.
 */
class SecondLastNameNextKey(private val fragment: CreateAccountFragment) : () -> Unit {
    override fun invoke() {
        fragment.emailOrPhoneField.editText.requestFocus()
    }
}
