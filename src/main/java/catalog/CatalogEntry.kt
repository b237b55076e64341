/*
 * Describes the catalog tab as one shared navigation item, with a fixed tag, a title from string
 * resources, a drawable resource as its level, and a tab config that builds the screen.
 */
package catalog

import app.navigation6.NavigationItem
import app.navigation6.TabConfig
import app.styledtext.StringsHelper
import com.miroro.android.seller.R
import com.miroro.glass.seller.common.filter.AppliedFilters
import com.miroro.glass.seller.common.shared.ui.SellerNavFragment
import androidx.core.os.bundleOf
import bundles.BundleBuilder

class CatalogEntry private constructor(): NavigationItem {
    companion object {
        val instance = CatalogEntry()
    }

    override fun getTag(): String? = "Catalog"

    override fun getTitle(): String = StringsHelper.getString(R.string.catalog_entry_text)

    /**
     * Each call builds a new SellerNavFragment whose arguments name the filter nav graph and a
     * destination in it. The tab argument is passed on as AppliedFilters, or as null when it has
     * any other type.
     */
    override fun getConfig(): TabConfig = TabConfig {
            val result = SellerNavFragment()
            val args = bundleOf(
                "AppliedFilters" to (it as? AppliedFilters)
            )
            result.arguments = BundleBuilder.create(R.navigation.seller_item_filter_nav_graph, R.id.updateItemBottomSheetDialogFragment, "ARG_GRAPH_ID", "ARG_DESTINATION_RES_ID").apply {
                putBundle("ARG_DESTINATION_ARGS", args)
            }
            result
        }
    override fun getLevel(): Int = R.drawable.catalog_entry_catalog_nav
}
