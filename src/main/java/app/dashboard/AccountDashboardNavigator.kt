package app.dashboard

import app.startup4.NavigationEntry
import com.miroro.android.seller.R
import deeplink.DeepLinkMapper

/**
 * The seller account feature's [DashboardNavigator]: the dashboard's profile action opens the
 * account screen, the start of the seller account graph.
 */
class AccountDashboardNavigator : DashboardNavigator {
    override fun destination(): NavigationEntry =
        DeepLinkMapper.createNavigationEntry(
            nvGraphId = R.navigation.seller_account_graph,
            nvDestId = R.id.sellerAccountFragment,
        )
}
