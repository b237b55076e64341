package dashboardui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.miroro.glass.seller.home.ui.dashboard.SellerDashboardFragment

/**
 * Pull-to-refresh on the home dashboard: reloads it from the server (the second argument is
 * refreshDashboard's forceRefresh), past the cached page and KPI values.
 */
class DashboardRefreshListener(private val fragment: SellerDashboardFragment) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        fragment.showLoading(true, true)
    }
}
