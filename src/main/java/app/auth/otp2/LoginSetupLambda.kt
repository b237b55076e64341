/*
 * Configures a refreshable with the sign-in module's event parameters. Each call creates a new
 * LoginModuleLambda for the given content data.
 */
package app.auth.otp2

import events.Refreshable
import app.signin.model.SignInContentData
import com.miroro.glass.auth.ui.signIn.LoginFragmentV2

class LoginSetupLambda(private val fragment: LoginFragmentV2) : (Refreshable, SignInContentData) -> Unit {
    override fun invoke(refreshable: Refreshable, signInContentData: SignInContentData) {
        refreshable.configure(LoginModuleLambda(fragment, signInContentData))
    }
}
