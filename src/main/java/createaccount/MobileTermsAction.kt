package createaccount

import android.view.View
import app.module3.ApiRegistry
import com.miroro.glass.auth.ui.signup.CreateAccountFragment
import navigation.AuthNavigator

/**
 * The mobile terms link of the phone flow's terms text: opens the mobile terms page.
 */
class MobileTermsAction(private val fragment: CreateAccountFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val context = fragment.context ?: return
        ApiRegistry.getPlatformApi(AuthNavigator::class.java).openMobileTerms(context)
    }
}
