/*
 * Bundles two unrelated actions selected by kind: a search-result analytics fill, or a close event
 * tracked for an OTP fragment.
 */
package app.seller.analytics

import analytics.pageview.EventParamsBuilder
import analytics.pageview.PageTracker
import candidate.Candidate
import com.miroro.glass.auth.ui.mellero.OtpAuthBaseFragment
import app.module3.ApiRegistry
import app.mellero.StepUpAnalyticsConfig

// kind selects which of the bundled actions runs
class SelectItemEvent(
    private val payload: Any,
    private val kind: Int
) : (Any?) -> Unit {
    /**
     * Casts throw ClassCastException when p1 or payload does not match the type its kind expects.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            // Kind 0 needs p1 to be an EventParamsBuilder and payload to be a Candidate.
            0 -> {
                with(p1 as EventParamsBuilder) {
                    addPair("selectItem", "buttonName")
                    addPair("searchResultClick", "moduleName")
                    addPair("searchResult", "moduleType")
                    addPair("isbmSearchResult", "sellerPageName")
                    // The value is whatever the candidate's toString returns.
                    addPair((payload as Candidate).toString(), "value")
                }
            }
            else -> {
                // Every kind except 0 ignores p1 and needs payload to be an OtpAuthBaseFragment.
                val f = payload as OtpAuthBaseFragment
                // The same fragment is passed both as the event target and to
                // StepUpAnalyticsConfig.
                ApiRegistry.getPlatformApi(PageTracker::class.java)
                    .trackFragmentEvent(f, "close", StepUpAnalyticsConfig(f))
            }
        }
    }
}
