/*
 * Turns an optional deep-link string into a NavigationEntry: it parses the string into
 * ItemFilterParams, converts those to AppliedFilters and passes them to
 * SellerItemApi.saveItemState.
 */
package app.seller.analytics

import android.net.Uri
import app.module3.ApiRegistry
import app.startup4.NavigationEntry
import com.miroro.glass.seller.common.filter.AppliedFilters
import navigation2.SellerItemApi
import seller.filter.uri.ItemFilterParams

internal object DeepLinkFilterQuery : Function1<String?, NavigationEntry> {
    override fun invoke(uriString: String?): NavigationEntry {
        // A null string skips parsing, so saveItemState receives null filters.
        return ApiRegistry.requireApi(SellerItemApi::class.java)
            .saveItemState(uriString?.let { ItemFilterParams(Uri.parse(it)).toAppliedFilters() })
    }
}
