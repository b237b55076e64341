/*
 * Matches a deep link only when it is a TertiaryUriRequest instance, subclasses included.
 */
package tracking

import app.seller.uri.TertiaryUriRequest
import deeplink.DeepLink

object TertiaryUriRequestPredicate : Function1<DeepLink, Boolean> {
    override fun invoke(request: DeepLink): Boolean {
        return request is TertiaryUriRequest
    }
}
