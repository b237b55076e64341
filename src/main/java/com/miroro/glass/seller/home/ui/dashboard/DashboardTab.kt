package com.miroro.glass.seller.home.ui.dashboard

import app.navigation6.NavigationItem
import app.navigation6.TabConfig
import app.styledtext.StringsHelper
import com.miroro.glass.seller.home.R

/**
 * The root's home tab (HomeTab.TAB_1, the tab that SellerRootActivity opens by default): the seller
 * dashboard, a new one each time the tab builds its root.
 */
object DashboardTab : NavigationItem {
    override fun getTitle(): String = StringsHelper.getString(R.string.seller_tab_home)

    override fun getLevel(): Int = R.drawable.seller_icon_home

    override fun getTag(): String = "Home"

    override fun getConfig(): TabConfig = TabConfig { SellerDashboardFragment() }
}
