package seller.item.route

import android.content.Context
import app.module3.ApiRegistry
import app.navigation6.HomeTab
import app.navigation6.Navigator
import app.result.ApiError
import app.result.ApiResult
import app.view2.ViewFactory
import bottomnav.NavigationStackBuilder
import com.miroro.glass.seller.common.filter.AppliedFilters
import com.miroro.glass.seller.common.filter.SellerDeepLinkAttributes
import deeplink.DeepLink
import seller.filter.uri.LinkUriParams

/**
 * Opens the add-item link (seller/items/add) as the item list's link with its add flag
 * (seller/items?add=true): the items tab's list, which starts the add-item search.
 */
class AddItemLinkHandler : ViewFactory<DeepLink> {

    override fun canHandle(link: DeepLink): Boolean = link is LinkUriParams

    override fun handle(context: Context, deepLink: DeepLink): ApiResult<Unit, ApiError> {
        val filters = AppliedFilters(attributes = SellerDeepLinkAttributes(queryAttributes = mapOf("add" to "true")))
        ApiRegistry.getPlatformApi(Navigator::class.java).configure(context) { routes ->
            routes.buildRoute(HomeTab.TAB_4)
            (routes as NavigationStackBuilder).popTo(filters, true)
        }
        return ApiResult.Success(Unit)
    }
}
