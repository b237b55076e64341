package app.seller.analytics

import app.seller.item2.SellerItemConfigProvider

/**
 * Returns the session from the seller item config; it may be null.
 */
internal object SessionProvider : Function0<String?> {
    override fun invoke(): String? = SellerItemConfigProvider.provide().session()
}
