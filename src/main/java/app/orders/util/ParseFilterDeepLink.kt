/*
 * Turns a returns deep-link string into the navigation entry for the returns filters screen. The
 * URI is parsed into channel and status filter lists plus rma, line id and search attributes.
 * These are wrapped with the quick filter into applied filters.
 */
package app.orders.util

import android.net.Uri
import app.module3.ApiRegistry
import app.returns2.ReturnsNavigator
import app.startup4.NavigationEntry
import com.miroro.glass.seller.common.filter.AppliedFilters
import com.miroro.glass.seller.common.filter.SellerDeepLinkAttributes
import com.miroro.glass.seller.common.filter.TopFilter
import seller.returns.deeplink.ReturnsDeepLinkParams

object ParseFilterDeepLink : Function1<String, NavigationEntry> {
    override fun invoke(input: String): NavigationEntry {
        return ApiRegistry.requireApi(ReturnsNavigator::class.java).filtersScreen(
            input?.let {
                val params = ReturnsDeepLinkParams(Uri.parse(it))
                val pairs = arrayListOf<Pair<String, ArrayList<String>>>()
                val attributesMap = mutableMapOf<String, String>()
                // A list filter is added only when it is non-empty, so an empty channel or status
                // list leaves no entry. The map copies each list into a new ArrayList.
                if (params.initiatedChannels.isNotEmpty()) {
                    pairs.add(Pair("initiatedchannel",
                        params.initiatedChannels.map { channel -> channel }.toCollection(ArrayList())))
                }
                if (params.currentStatuses.isNotEmpty()) {
                    pairs.add(Pair("currentstatus",
                        params.currentStatuses.map { status -> status }.toCollection(ArrayList())))

                }
                // The line id is stored only alongside a non-empty rma value, so a link without
                // rma carries neither key.
                if (params.uri.getQueryParameter("rma").orEmpty().isNotEmpty()) {
                    attributesMap["rma"] = params?.uri?.getQueryParameter("rma").orEmpty()
                    attributesMap["lineid"] = params.lineId
                }
                if (params.uri.getQueryParameter("search").orEmpty().isNotEmpty()) {
                    attributesMap["search"] = params?.uri?.getQueryParameter("search").orEmpty()
                }

                val deeplinkAttributes = SellerDeepLinkAttributes(
                    TopFilter(params.quickFilter), pairs, attributesMap)

                AppliedFilters(deeplinkAttributes)
            }
        )
    }
}
