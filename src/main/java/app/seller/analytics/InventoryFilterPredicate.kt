/*
 * Matches a deep link only when it is a DorleRelInput instance.
 */
package app.seller.analytics

import deeplink.DeepLink
import seller.filter.uri.DorleRelInput

internal object InventoryFilterPredicate : Function1<DeepLink, Boolean> {
    override fun invoke(deepLink: DeepLink): Boolean = deepLink is DorleRelInput
}
