package app.seller.orders

import androidx.core.os.bundleOf
import com.miroro.glass.seller.common.filter.AppliedFilters
import com.miroro.glass.seller.common.shared.ui.SellerNavFragment
import navargs.BundleBuilder
import app.navigation6.NavigationItem
import app.navigation6.TabConfig
import app.styledtext.StringsHelper

object OrdersTab : NavigationItem {
    override val title: String
        get() = StringsHelper.getString(R.string.app_common_orders)
    override val level: Int
        get() = R.drawable.orders_level
    override val tag: String
        get() = "Orders"
    override val config: TabConfig
        get() = TabConfig { data ->
            val args = bundleOf("AppliedFilters" to data as? AppliedFilters)
            SellerNavFragment().apply {
                // Builds a fresh fragment per call; the nested bundle reaches the orders
                // destination under "ARG_DESTINATION_ARGS".
                arguments = BundleBuilder.navArgs(
                    R.navigation.nav_orders, R.id.fragment_orders, "ARG_GRAPH_ID", "ARG_DESTINATION_RES_ID",
                ).apply { putBundle("ARG_DESTINATION_ARGS", args) }
            }
        }
}
