/*
 * Platform API that launches the splash flow for a seller splash activity, given startup
 * navigation state and a deep link. The Continuation parameter makes it a suspending call whose
 * result comes back as an Object.
 */
package app.navigation6;

import com.miroro.glass.seller.integration.splash.ui.SellerSplashActivity;

import kotlin.coroutines.Continuation;

import app.module3.PlatformApi;
import app.startup4.StartupNavigationState;
import deeplink.DeepLink;

public interface SplashNavigator extends PlatformApi {
    Object launchSplash(SellerSplashActivity activity, StartupNavigationState startupNavState, DeepLink deepLink, Continuation $completion);
}
