/*
 * On a view click, calls openHelp on the registry's AuthNavigator with the create-account
 * fragment's context, and skips the call when that context is null.
 */
package app.auth.ui2

import navigation.AuthNavigator
import android.view.View
import app.module3.ApiRegistry
import com.miroro.glass.auth.ui.signup.CreateAccountFragment

class OpenAuthLambda(val fragment: CreateAccountFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val companion = CreateAccountFragment.Companion;
        fragment.context?.let {
            ctx ->
            ApiRegistry.getPlatformApi(AuthNavigator::class.java).openHelp(ctx)
        }
    }
}
