package dashboard.ui

import android.view.View
import analytics.pageview.PageTracker
import app.module3.ApiRegistry
import app.styledtext.StringsHelper
import com.miroro.glass.seller.home.R
import com.miroro.glass.seller.home.ui.dashboard.SellerDashboardFragment
import home.analytics.NavigationTopClickEvent

/**
 * Clicks on the dashboard's graph card; kind 0 is the graph's info button, which is tracked and
 * opens a dialog explaining the chart. Other kinds are only tracked, under their own name.
 */
class DashboardClickListener(
    private val fragment: SellerDashboardFragment,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val linkName = if (kind == 0) "graphInfo" else "graphCard$kind"
        ApiRegistry.getPlatformApi(PageTracker::class.java)
            .trackViewEvent(view, linkName, NavigationTopClickEvent(linkName))
        if (kind == 0) {
            fragment.viewModel.showDialog(
                StringsHelper.getString(R.string.seller_home_graph_info),
                StringsHelper.getString(R.string.seller_home_graph_info_title),
            )
        }
    }
}
