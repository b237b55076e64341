package app.account.tracking

import app.module3.ApiRegistry
import seller.contracts.SellerAppService

/**
 * Ignores the token and returns the item service. It throws if SellerAppService is not registered.
 */
object AccountIdProvider : (String) -> Any? {
    override fun invoke(token: String): Any? = ApiRegistry.requireApi(SellerAppService::class.java).getItemService()
}
