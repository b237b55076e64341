/*
 * Handles a KPI tile tap. It opens the slug as a deep link and maps a known KPI title to a key
 * prefix stored on the view model. When a view is given, it then logs a KPI click under that
 * prefix.
 */
package dashboard

import analytics.pageview.PageTracker
import android.view.View
import app.module3.ApiRegistry
import home.analytics.HomeKpiClickEvent

internal class KpiSelectionHandler(
    private val viewModel: DashboardViewModel
) : (String?, String, View?) -> Unit {
    override fun invoke(title: String?, slug: String, view: View?) {
        viewModel.handleDeepLink(slug)
        if (title != null) {
            // An unmapped title keeps the previous prefix, so the logged key can come from an
            // earlier tap.
            viewModel.lastKeyPrefix = when (title) {
                "KPI_Current_Balance_M" -> "currentBalance"
                "KPI_Today_Order_M" -> "todayOrders"
                "KPI_Unshipped_Order_M" -> "unshippedOrders"
                "KPI_Average_Rating_M" -> "avgRating"
                else -> viewModel.lastKeyPrefix
            }
        }

        if (view != null) {
            ApiRegistry.getPlatformApi(PageTracker::class.java).trackViewEvent(
                view,
                viewModel.lastKeyPrefix,
                HomeKpiClickEvent,
            )
        }
    }
}
