/*
 * Serves as the page-view callback that PersonalInfoPageTracker passes for the personal-info page,
 * built from the caller's map.
 */
package app.account.tracking

import analytics.pageview.PageSubscriber

class PersonalInfoNameApplier(
    private val properties: Map<String, String>
) : (PageSubscriber) -> Unit {
    override fun invoke(subscriber: PageSubscriber) {
        "name" to "personalInfo"
        properties.forEach { it.key to it.value }
    }
}
