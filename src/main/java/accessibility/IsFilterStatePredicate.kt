/*
 * Tests whether a deep link is a FilterState; a null link yields false, because an is-check never
 * matches null.
 */
package accessibility

import app.orders.filters.FilterState
import deeplink.DeepLink

object IsFilterStatePredicate : Function1<DeepLink?, Boolean> {

    override fun invoke(deepLink: DeepLink?): Boolean = deepLink is FilterState

}
