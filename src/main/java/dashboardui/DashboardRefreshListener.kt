package dashboardui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.miroro.glass.seller.home.ui.dashboard.SellerDashboardFragment

/**
 * Pull-to-refresh on the home dashboard: reloads it as a refresh, without an alert.
 */
class DashboardRefreshListener(private val fragment: SellerDashboardFragment) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        fragment.showLoading(true, false)
    }
}
