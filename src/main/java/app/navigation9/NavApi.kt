package app.navigation9

/**
 * What [ScreenProvider.navApi] hands app.session2.LanleLorViewModel (the view model of the video
 * carousel's ActionButtonMoreDialog): its two flags, read back into the view model's loading
 * (captions) and refreshing (flag switch) state, and the calls that subscribe to every verified
 * item or drop every subscription at once. Nothing in the tree implements it or [ScreenProvider]
 * yet.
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
