package payment.analytics

import deeplink.DeepLink

import net.quanerel.UriDeepLink

/**
 * Matches a deep link only when it is a UriDeepLink.
 */
object PaymentItemPredicate : (DeepLink) -> Boolean {
    override fun invoke(deepLink: DeepLink): Boolean = deepLink is UriDeepLink
}
