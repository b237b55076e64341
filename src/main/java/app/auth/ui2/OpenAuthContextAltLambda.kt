/*
 * On a view click, calls openHelp on the registry's AuthNavigator, but only while the controller's
 * fragment has a context.
 */
package app.auth.ui2

import navigation.AuthNavigator
import android.view.View
import app.module3.ApiRegistry
import com.miroro.glass.auth.ui.signup.SignUpFormController

class OpenAuthContextAltLambda(val host: SignUpFormController) : (View) -> Unit {
    override fun invoke(view: View) {
        host.fragment.context?.let { ApiRegistry.getPlatformApi(AuthNavigator::class.java).openHelp(it) }
    }
}
