/*
 * Handles an ad click by opening its slug as a deep link. It logs a "startAdvertising" click event
 * carrying the title id only when both a view and a title id are present.
 */
package dashboard

import analytics.pageview.PageTracker
import android.view.View
import app.module3.ApiRegistry
import home.analytics.HomeAdsClickEvent

internal class AdvertisingClickHandler(
    private val viewModel: DashboardViewModel
) : (String, View?, String?) -> Unit {
    override fun invoke(slug: String, view: View?, titleId: String?) {
        viewModel.handleDeepLink(slug)
        if (view != null && titleId != null) {
            ApiRegistry.getPlatformApi(PageTracker::class.java).trackViewEvent(
                view,
                "startAdvertising",
                HomeAdsClickEvent(titleId)
            )
        }
    }
}
