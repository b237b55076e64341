package createaccount

import com.miroro.glass.auth.ui.signup.CreateAccountFragment

/**
 * The last name field's Next action on the create-account form: the focus moves on to the email field.
 */
class LastNameImeAction(private val fragment: CreateAccountFragment) : () -> Unit {
    override fun invoke() {
        fragment.binding.email.editText.requestFocus()
    }
}
