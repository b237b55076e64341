/*
 * Handles the seller splash screen, acting only when the startup state equals a freshly
 * constructed default StartupNavigationState. In that case it switches to the main dispatcher and
 * offers the deep link to the platform URL opener first. If there is no link, or the opener does
 * not handle it, it navigates to the default destination and still passes the link along.
 */
package seller.navigation

import app.module3.ApiRegistry
import app.navigation6.Navigator
import app.navigation6.SplashNavigator
import app.startup4.StartupNavigationState
import com.miroro.glass.seller.integration.splash.ui.SellerSplashActivity
import deeplink.DeepLink
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import links.UrlOpener
import logging.LogTagged
import logging.Logger2

class SellerStartupNavigation : SplashNavigator, LogTagged {

    @JvmField
    val logger = Logger2("SellerStartupNavigationApi")

    override val TAG: String
        get() = logger.tag

    override suspend fun launchSplash(activity: SellerSplashActivity, state: StartupNavigationState, startingUri: DeepLink?) {
        if (state == StartupNavigationState()) {
            // Main.immediate skips a redispatch when already on the main thread, and the activity
            // navigation runs on that thread.
            withContext(Dispatchers.Main.immediate) {
                // Open the default destination unless a URL handler takes the deep link
                if (startingUri == null || !ApiRegistry.getPlatformApi(UrlOpener::class.java).handleIntent(activity, startingUri)) {
                    ApiRegistry.getPlatformApi(Navigator::class.java).navigateTo(activity, null, startingUri)
                }
            }
        }
    }
}
