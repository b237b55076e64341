package app.splash2

/**
 * Where the splash screen goes once startup has run: the root screen, or the required app update.
 */
enum class SplashState {
    NAVIGATE_TO_ROOT_SCREEN,
    REQUIRES_UPDATE,
}
