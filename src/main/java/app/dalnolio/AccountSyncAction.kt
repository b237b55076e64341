/*
 * Starts an analytics session for a logged-in seller. When the auth event reports a logged-in
 * state, it reads the partner id from the mart accounts and the login id from the session info,
 * and passes both to the session starter if one is registered.
 */
package app.dalnolio

import app.analytics4.SessionStarter
import app.auth3.LoginState
import app.events3.AppEvent
import app.module3.ApiRegistry
import app.seller.auth.SellerSessionStore
import kotlinx.coroutines.CoroutineScope
import workflow.ProfileUiState

class AccountSyncAction(private val store: AppEvent) : suspend (CoroutineScope, ProfileUiState) -> Unit {
  override suspend operator fun invoke(scope: CoroutineScope, state: ProfileUiState) {
    // The cast throws if the stored event is not an auth status change.
    val loginState = (store as AppEvent.AuthStatusChanged).authStatus
    if (loginState is LoginState.LoggedIn) {
      val martAccounts = ApiRegistry.getPlatformApi(SellerSessionStore::class.java).getMartAccounts()
      if (martAccounts != null) {
        val partnerId = martAccounts.partnerId
        val emailAddress = ApiRegistry.getPlatformApi(SellerSessionStore::class.java).getSessionInfo()?.loginId
        if (emailAddress != null && partnerId != null) {
          ApiRegistry.getApi(SessionStarter::class.java)?.startSession(partnerId, emailAddress)
        }
      }
    }
  }
}
