package app.seller.analytics

import app.seller.item2.SellerItemConfigProvider

/**
 * Tells whether the activity feed is enabled in the seller item config.
 */
internal object SessionProvider : Function0<Boolean> {
    override fun invoke(): Boolean = SellerItemConfigProvider.provide().isSellerActivityFeedEnabled()
}
