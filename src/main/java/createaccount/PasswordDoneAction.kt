package createaccount

import com.miroro.glass.auth.ui.signup.CreateAccountFragment

/**
 * The password field's Done action on the create-account form: submits the form, as the create
 * button does.
 */
class PasswordDoneAction(private val fragment: CreateAccountFragment) : () -> Unit {
    override fun invoke() {
        fragment.onCreateAccountClicked()
    }
}
