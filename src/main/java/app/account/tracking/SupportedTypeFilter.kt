/*
 * Accepts a deep link only when it is a BaseUriDestination.
 */
package app.account.tracking

import deeplink.DeepLink
import uri.BaseUriDestination

object SupportedTypeFilter : (DeepLink) -> Boolean {
    override fun invoke(it: DeepLink): Boolean =
        it is BaseUriDestination
}
