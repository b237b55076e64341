/*
 * When invoked, pops the back stack of the navigation controller hosting the sign-up form's
 * fragment.
 */
package app.auth.ui2

import androidx.navigation.fragment.NavHostFragment
import com.miroro.glass.auth.ui.signup.SignUpFormController

class PopBackStackLambda(private val presenter: SignUpFormController) : Function0<Unit> {
    override fun invoke() {
        NavHostFragment.findNavController(presenter.fragment).popBackStack()
    }
}
