package app.seller.access3

import app.module3.ApiRegistry
import kotlinx.coroutines.J_2
import seller.access.SellerAccessStore
import workflow.ProfileUiState

/**
 * Ignores state; if no SellerAccessStore is registered, nothing is cleared.
 */
suspend fun J_2.ServiceCallLambda(state : ProfileUiState) {
    ApiRegistry.getApi(SellerAccessStore::class.java)?.clearAccess()
}
