/*
 * Starts an analytics session without checking login state, using the partner id and login id from
 * the seller session store. If either is missing, or no session starter is registered, nothing
 * happens.
 */
package app.dalnolio

import app.analytics4.SessionStarter
import app.module3.ApiRegistry
import app.seller.auth.SellerSessionStore
import kotlinx.coroutines.CoroutineScope
import workflow.ProfileUiState

class AccountSyncFallbackAction() : suspend (CoroutineScope, ProfileUiState) -> Unit {
  override suspend operator fun invoke(scope: CoroutineScope, state: ProfileUiState) {
    val martAccounts = ApiRegistry.getPlatformApi(SellerSessionStore::class.java).getMartAccounts()
    val partnerId = martAccounts?.partnerId
    val emailAddress = ApiRegistry.getPlatformApi(SellerSessionStore::class.java).getSessionInfo()?.loginId
    if (emailAddress != null && partnerId != null) {
      ApiRegistry.getApi(SessionStarter::class.java)?.startSession(partnerId, emailAddress)
    }
  }
}
