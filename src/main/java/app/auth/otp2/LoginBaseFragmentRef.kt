/*
 * Wraps a LoginBaseFragment so that calling it runs the fragment's onLoginReset.
 */
package app.auth.otp2

import com.miroro.glass.auth.ui.signIn.LoginBaseFragment

class LoginBaseFragmentRef(
    private val loginBaseFragment: LoginBaseFragment
) : Function0<Unit> {
    override fun invoke() {
        loginBaseFragment.onLoginReset()
    }
}
