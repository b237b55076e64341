/*
 * Records an account-settings page view in the account context and attaches every entry of the
 * caller's map to it.
 */
package app.account.tracking

import analytics.pageview.observe
import analytics.pageview.PageEventTracker
import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum
import analytics.pageview.trackPageView

class AccountSettingsTracker(
    private val properties: Map<String, String>
) : (PageEventTracker) -> Unit {
    override fun invoke(tracker: PageEventTracker) {
        // The subscriber is handed a MapEntryApplier, which adds each map entry as addPair(value,
        // key).
        tracker.trackPageView(PageEnum.accountSettings, ContextEnum.account) { subscriber ->
            subscriber.observe(MapEntryApplier(properties))
        }
    }
}
