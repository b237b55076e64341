/*
 * Reads the seller-returns enabled flag from the returns config on every call.
 */
package app.orders.util

import seller.returns.SellerReturnsConfigProvider

object DefaultServiceProvider : Function0<Boolean> {
    override fun invoke(): Boolean = SellerReturnsConfigProvider.getConfig().isSellerReturnsEnabled()
}
