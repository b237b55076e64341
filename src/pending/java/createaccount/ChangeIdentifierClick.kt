package createaccount

import com.miroro.glass.auth.ui.signup.CreateAccountFragment

/**
 * The identifier card's change button: goes back to the screen where the identifier was entered.
 */
class ChangeIdentifierClick(private val fragment: CreateAccountFragment) : () -> Unit {
    override fun invoke() {
        fragment.canGoBack()
    }
}
