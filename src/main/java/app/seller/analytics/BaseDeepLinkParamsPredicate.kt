/*
 * Matches a deep link only when it is a BaseDeepLinkParams instance.
 */
package app.seller.analytics

import deeplink.DeepLink
import seller.filter.uri.BaseDeepLinkParams

internal object BaseDeepLinkParamsPredicate : Function1<DeepLink, Boolean> {
    override fun invoke(deepLink: DeepLink): Boolean = deepLink is BaseDeepLinkParams
}
