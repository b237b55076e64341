/*
 * A no-argument callback that holds a LoginFragment and triggers its sign-in each time it is
 * invoked.
 */
package app.auth.otp2

import com.miroro.glass.auth.ui.signIn.LoginFragment

/**
 * Submits the sign-in of [LoginFragment].
 */
internal class LoginFragmentRefreshLambda(
    private val fragment: LoginFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.submitSignIn()
    }

}
