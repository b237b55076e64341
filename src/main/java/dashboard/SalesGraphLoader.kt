/*
 * Fetches graph data for a type and period, cache-first unless clearCache, with a cache file named
 * "home-" + type + period. On success it keeps the raw response and builds three graphs (item
 * sales, units sold, orders) from the same graph values. Each graph is stored in the page cache,
 * and the one for type is posted as Loaded. A success without a refresh timestamp, or any failure,
 * shows a warning whose action reopens the page for metricType and date.
 */
package dashboard

import app.cache3.CachePolicy
import app.cache3.CacheRequestType
import app.factory.SellerHomeFactory
import app.module3.ApiRegistry
import app.state5.Severity
import app.styledtext.StringsHelper
import com.miroro.glass.seller.home.ui.dashboard.HomePageState
import seller.graph.model.HomePageGraphUiValues
import seller.home.flags.HomeDashboardFlagsKt.getHomeDashboardFlags
import java.util.concurrent.TimeUnit

internal suspend fun DashboardViewModel.loadSalesGraph(
    type: String,
    clearCache: Boolean,
    originalGraphType: String,
    metricType: String,
    date: String
) {
    val result = ApiRegistry.requireApi(SellerHomeFactory::class.java).createStringMapEvent(
        entries,
        originalGraphType,
        CachePolicy(
            cacheTimeout = TimeUnit.SECONDS.toMillis(getHomeDashboardFlags().homeGraphCacheTimeout),
            cacheRequestType = if (clearCache) CacheRequestType.NetworkFirst else CacheRequestType.CacheFirst,
            cacheFilePath = "${"home-"}$type$originalGraphType",
        )
    ).execute()

    if (result.isSuccess()) {
        val response = result.data!!
        salesGraphResponse = response
        val (itemSales, unitSold, orders) = with(response.graphValues!!) {
            Triple(
                keyFormatter.buildSalesGraph(this, "itemSales", originalGraphType),
                keyFormatter.buildSalesGraph(this, "unitsSold", originalGraphType),
                keyFormatter.buildSalesGraph(this, "orders", originalGraphType),
            )
        }
        // Item sales is stored under type, not "itemSales". With type "itemSales" and period "7d"
        // the key is "itemSales7d", the same type + date key the refresh handler checks.
        pageCache.put(type + originalGraphType, itemSales)
        pageCache.put("unitsSold" + originalGraphType, unitSold)
        pageCache.put("orders" + originalGraphType, orders)
        val cachedPage =
            pageCache[type + originalGraphType] as HomePageGraphUiValues?
        if (cachedPage != null) {
            cachedDashboard = cachedPage
            _navigationEvents.postValue(HomePageState.Loaded(cachedPage))
        }
        // Even when the graph has already been shown, a missing last refresh timestamp still
        // raises the warning with a retry.
        if (response.graphValues?.lastRefreshTimestamp == null) {
            showAlert(
                alertTitle = StringsHelper.getString(R.string.sah_fsa_graph_failed_title),
                message = StringsHelper.getString(R.string.refresh_dialog_description),
                onAction = {
                    openCachedPage(
                        type = metricType,
                        date = date,
                        clearCache = clearCache,
                    )
                },
                severity = Severity.Warning,
            )
        }
    }

    // On failure the page state becomes LoadError, and the alert's action reopens the page using
    // the original clearCache.
    if (result.isFailure()) {
        val error = result.error
        _navigationEvents.postValue(HomePageState.LoadError)
        showAlert(
            alertTitle = StringsHelper.getString(R.string.sah_fsa_graph_failed_title),
            message = StringsHelper.getString(R.string.refresh_dialog_description),
            onAction = {
                openCachedPage(
                    type = metricType,
                    date = date,
                    clearCache = clearCache,
                )
            },
            severity = Severity.Warning,
        )
    }
}
