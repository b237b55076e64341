package com.miroro.glass.seller.common.menu.hamburger

import androidx.core.os.bundleOf
import app.navigation6.NavigationItem
import app.navigation6.TabConfig
import app.styledtext.StringsHelper
import bundles.BundleBuilder
import com.miroro.glass.seller.common.R
import com.miroro.glass.seller.common.menu.hamburger.model.SellerLinkRouteArgs
import com.miroro.glass.seller.common.shared.ui.SellerNavFragment

/**
 * The root's menu tab (HomeTab.TAB_5): the seller hamburger menu, as the start of its own graph,
 * given the seller link that a route opens the tab with (the menu reads it as "deeplink" and opens
 * the entry that handles it).
 */
object MenuTab : NavigationItem {
    override fun getTitle(): String = StringsHelper.getString(R.string.w16_seller_menu_title)

    override fun getLevel(): Int = R.drawable.seller_icon_menu

    override fun getTag(): String = "Menu"

    override fun getConfig(): TabConfig = TabConfig { data ->
        SellerNavFragment().apply {
            arguments = BundleBuilder.create(
                R.navigation.seller_navigation_menu_graph, R.id.seller_navigation_menu, "ARG_GRAPH_ID", "ARG_DESTINATION_RES_ID",
            ).apply { putBundle("ARG_DESTINATION_ARGS", bundleOf("deeplink" to data as? SellerLinkRouteArgs)) }
        }
    }
}
