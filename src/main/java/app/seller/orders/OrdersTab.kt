/*
 * Navigation item for the seller Orders tab. It supplies a title, a drawable resource and a tag,
 * plus a tab config whose factory builds a SellerNavFragment for the orders graph and passes any
 * AppliedFilters in the destination arguments.
 */
package app.seller.orders

import androidx.core.os.bundleOf
import com.miroro.glass.seller.common.filter.AppliedFilters
import com.miroro.glass.seller.common.shared.ui.SellerNavFragment
import bundles.BundleBuilder
import app.navigation6.NavigationItem
import app.navigation6.TabConfig
import app.styledtext.StringsHelper

object OrdersTab : NavigationItem {
    override fun getTitle(): String =
        StringsHelper.getString(R.string.app_common_orders)
    override fun getLevel(): Int =
        R.drawable.orders_level
    override fun getTag(): String =
        "Orders"
    /**
     * The factory accepts any data, and a value that is not AppliedFilters is stored as null under
     * "AppliedFilters" rather than throwing.
     */
    override fun getConfig(): TabConfig =
        TabConfig { data ->
            val args = bundleOf("AppliedFilters" to data as? AppliedFilters)
            SellerNavFragment().apply {
                arguments = BundleBuilder.create(
                    R.navigation.nav_orders, R.id.fragment_orders, "ARG_GRAPH_ID", "ARG_DESTINATION_RES_ID",
                ).apply { putBundle("ARG_DESTINATION_ARGS", args) }
            }
        }
}
