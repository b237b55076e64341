/*
 * Holds the startup navigation tag, defaulting to "SellerSplashActivity".
 */
package app.startup4

data class StartupNavigationState(
    val tag: String = "SellerSplashActivity",
)
