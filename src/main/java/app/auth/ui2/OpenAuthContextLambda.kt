/*
 * On a view click, calls openSignIn on the registry's AuthNavigator with the controller fragment's
 * context. A null context, as when the fragment is detached, does nothing.
 */
package app.auth.ui2

import navigation.AuthNavigator
import android.view.View
import app.module3.ApiRegistry
import com.miroro.glass.auth.ui.signup.SignUpFormController

class OpenAuthContextLambda(val host: SignUpFormController) : (View) -> Unit {
    override fun invoke(view: View) {
        host.fragment.context?.let { ctx: android.content.Context ->
            ApiRegistry.getPlatformApi(AuthNavigator::class.java).openSignIn(ctx)
        }
    }
}
