package createaccount

import com.miroro.glass.auth.ui.signup.CreateAccountFragment

/**
 * The last name field's Next action on the create-account form: the focus moves on to the phone field.
 */
class LastNameNextAction(private val fragment: CreateAccountFragment) : () -> Unit {
    override fun invoke() {
        fragment.emailOrPhoneField.editText.requestFocus()
    }
}
