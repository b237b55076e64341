package tracking

import android.view.View

/**
 * A session-replay analytics SDK's API, looked up through ApiRegistry (nullable: the screens skip
 * it when no replay SDK is registered).
 */
interface AnalyticsTracker {
    /** Names the page that the replay session is on. */
    fun trackPageView(pageName: String)

    /** Tells the replay recorder that this view is on screen. */
    fun trackView(view: View)

    /** The id of the replay session being recorded, or null when none is. */
    fun getReplaySession(): String?
}
