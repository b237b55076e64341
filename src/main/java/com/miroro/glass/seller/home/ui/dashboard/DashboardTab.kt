package com.miroro.glass.seller.home.ui.dashboard

import app.navigation6.NavigationItem
import app.navigation6.TabConfig
import androidx.core.os.bundleOf
import app.styledtext.StringsHelper
import bundles.BundleBuilder
import com.miroro.glass.seller.common.shared.ui.SellerNavFragment
import com.miroro.glass.seller.home.R
import com.miroro.glass.seller.home.ui.dashboard.model.HomePageAction

/**
 * The root's home tab (HomeTab.TAB_1, the tab that SellerRootActivity opens by default): the seller
 * dashboard, as the start of its own graph (nav_home) in a new SellerNavFragment each time the tab
 * builds its root, as the orders tab does.
 */
object DashboardTab : NavigationItem {
    override fun getTitle(): String = StringsHelper.getString(R.string.seller_tab_home)

    override fun getLevel(): Int = R.drawable.seller_icon_home

    override fun getTag(): String = "Home"

    override fun getConfig(): TabConfig = TabConfig { data ->
        SellerNavFragment().apply {
            // The tab's data (NotificationTabAction's HomePageAction) reaches the dashboard under the key it reads.
            arguments = BundleBuilder.create(R.navigation.nav_home, R.id.fragment_home, "ARG_GRAPH_ID", "ARG_DESTINATION_RES_ID")
                .apply { putBundle("ARG_DESTINATION_ARGS", bundleOf("HomePageAction" to data as? HomePageAction)) }
        }
    }
}
