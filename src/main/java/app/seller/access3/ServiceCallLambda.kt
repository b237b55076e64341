/*
 * Looks up SellerAccessStore in the API registry and, if the registry returns one, clears its
 * access.
 */
package app.seller.access3

import app.module3.ApiRegistry
import kotlinx.coroutines.CoroutineScope
import seller.access.SellerAccessStore
import workflow.ProfileUiState

suspend fun CoroutineScope.ServiceCallLambda(state : ProfileUiState) {
    ApiRegistry.getApi(SellerAccessStore::class.java)?.clearAccess()
}
