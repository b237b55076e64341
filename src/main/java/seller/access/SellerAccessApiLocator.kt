/*
 * Produces a diagnostics handle for the seller-center event source under a fixed owner name.
 */
package seller.access

import diagnostics2.Diagnostics
import events.EventSource

object SellerAccessApiLocator : Function0<Any> {
    override fun invoke(): Any {
        return Diagnostics.forOwner(
            EventSource.SELLERCENTER,
            "InternalSellerAccessApiImpl"
        )
    }
}
