package navigation

/**
 * Startup work that waits for the app's first screen: an activity prepares it before its own
 * onCreate, and the cold-start check performs it when the process started without any activity.
 * It is optional; without a registration both calls are skipped.
 */
interface NavigationAction {
    fun prepare()

    fun perform()
}
