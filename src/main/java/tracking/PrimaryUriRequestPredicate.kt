/*
 * Matches a deep link only when it is a PrimaryUriRequest instance, subclasses included.
 */
package tracking

import app.seller.uri.PrimaryUriRequest
import deeplink.DeepLink

object PrimaryUriRequestPredicate : Function1<DeepLink, Boolean> {
    override fun invoke(request: DeepLink): Boolean {
        return request is PrimaryUriRequest
    }
}
