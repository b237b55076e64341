package app.navigation9

/**
 * What [ScreenProvider.navApi] hands the seller notifications screen (app.session2): its two
 * flags, read back into the screen's loading and refreshing state, and the calls that subscribe to
 * every verified item or drop every subscription at once.
 */
interface NavApi {
    /** Subscribes to all verified items. */
    suspend fun subscribeToAllVerified()

    /** Drops every subscription at once. */
    suspend fun unsubscribeAll()

    /** The current loading flag (the more dialog's captions state). */
    fun loadingState(): Boolean

    /** The current refreshing flag (the more dialog's secondary switch state). */
    fun refreshingState(): Boolean
}
