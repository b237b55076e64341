/*
 * Accepts a deep link only when it is an AbstractUriDeepLink or a subtype of it.
 */
package app.orders.util

import deeplink.DeepLink
import seller.returns.deeplink.AbstractUriDeepLink

object IsFilterResultCheck : Function1<DeepLink, Boolean> {
    override fun invoke(input: DeepLink): Boolean = input is AbstractUriDeepLink
}
