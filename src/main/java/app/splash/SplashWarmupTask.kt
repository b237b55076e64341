/*
 * Launches the splash flow by passing the activity, the startup navigation state and an optional
 * deep link to the SplashNavigator found in the registry.
 */
package app.splash

import com.miroro.glass.seller.integration.splash.ui.SellerSplashActivity
import deeplink.DeepLink
import app.navigation6.SplashNavigator
import app.module3.ApiRegistry
import app.startup4.StartupNavigationState

class SplashWarmupTask(
    private val splashActivity: SellerSplashActivity,
    private val warmupSource: StartupNavigationState,
    private val splashViewModel: DeepLink?,
) {
    suspend fun launch() {
        val launcher = ApiRegistry.getPlatformApi(SplashNavigator::class.java)
        launcher.launchSplash(splashActivity, warmupSource, splashViewModel)
    }
}
