package app.webcontent

/**
 * Each call creates a new launcher, so registrations get no shared state.
 */
class LauncherFactory private constructor() : () -> Any? {

    override fun invoke(): Any {
        return WebContentLinkLauncher()
    }

    companion object {
        val FACTORY = LauncherFactory()
    }
}
