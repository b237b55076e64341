/*
 * Records a personal-info page view in the account context, passing the caller's map to
 * PersonalInfoNameApplier as the callback.
 */
package app.account.tracking

import analytics.pageview.PageEventTracker
import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum
import analytics.pageview.trackPageView

class PersonalInfoPageTracker(
    private val properties: Map<String, String>
) : (PageEventTracker) -> Unit {
    override fun invoke(tracker: PageEventTracker) {
        tracker.trackPageView(PageEnum.personalInfo, ContextEnum.account, PersonalInfoNameApplier(properties))
    }
}
