/*
 * Turns an optional deep-link string into a NavigationEntry by normalizing the URI, keeping only
 * its feedId query parameter, and passing the result to SellerItemApi.applyFilters. A null link
 * gives applyFilters null filters.
 */
package app.seller.analytics

import android.net.Uri
import app.module3.ApiRegistry
import app.startup4.NavigationEntry
import com.miroro.glass.seller.common.filter.AppliedFilters
import com.miroro.glass.seller.common.filter.SellerDeepLinkAttributes
import deeplink.UriNormalizer
import navigation2.SellerItemApi

internal object FeedFilterLookup : Function1<String?, NavigationEntry> {
    override fun invoke(link: String?): NavigationEntry = ApiRegistry.requireApi(SellerItemApi::class.java)
        .applyFilters(
            link?.let { deepLinkUrl ->
                val normalizedUri = UriNormalizer.normalize(Uri.parse(deepLinkUrl))
                // Only a non-empty feedId is copied: ?feedId=42 gives {feedId=42}, while a missing
                // or empty parameter gives an empty map.
                val feedParams = buildMap {
                    normalizedUri.getQueryParameter("feedId").orEmpty().let { feedId ->
                        if (feedId.isNotEmpty()) put("feedId", feedId)
                    }
                }
                // Only queryAttributes is set here; every other AppliedFilters field keeps its
                // default.
                AppliedFilters(
                    attributes = SellerDeepLinkAttributes(
                        queryAttributes = feedParams
                    )
                )
            }
        )
}
