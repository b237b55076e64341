/*
 * Sets up a page subscriber by registering an IsbmAddOfferEvent listener, built with a one-entry
 * page map named isbmAddOffer.
 */
package app.seller.analytics

import analytics.pageview.PageSubscriber

internal object IsbmAddOfferBlock : Function1<PageSubscriber, Unit> {
    override fun invoke(subscriber: PageSubscriber): Unit = with(subscriber) {
        val pageDetails = mapOf("name" to "isbmAddOffer")
        setListener(IsbmAddOfferEvent(pageDetails))
    }
}
