/*
 * Maps any token string to the order-service navigation entry of the registered SellerAppService;
 * the token is not read.
 */
package app.account.tracking

import app.module3.ApiRegistry
import app.startup4.NavigationEntry
import seller.contracts.SellerAppService

object AccountTokenProvider : (String) -> NavigationEntry {
    override fun invoke(token: String): NavigationEntry = ApiRegistry.requireApi(SellerAppService::class.java).getOrderService()
}
