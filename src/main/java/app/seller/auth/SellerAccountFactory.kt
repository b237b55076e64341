/*
 * Builds a new SellerAccountApiImpl on every invoke, typed as Any.
 */
package app.seller.auth

import app.inject.CalviTraApiImpl as SellerAccountApiImpl

object SellerAccountFactory : () -> Any {
    override fun invoke(): Any {
        return SellerAccountApiImpl()
    }
}
