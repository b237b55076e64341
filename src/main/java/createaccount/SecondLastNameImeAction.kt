package createaccount

import com.miroro.glass.auth.ui.signup.CreateAccountFragment

/**
 * The second last name field's Next action on the create-account form: the focus moves on to the email field.
 */
class SecondLastNameImeAction(private val fragment: CreateAccountFragment) : () -> Unit {
    override fun invoke() {
        fragment.binding.email.editText.requestFocus()
    }
}
