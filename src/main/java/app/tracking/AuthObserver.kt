/*
 * Collects login states and clears the UTM cookie, both the in-memory value and the stored
 * preference. It does so only on a change to logged out while no auth cookie is present.
 */
package app.tracking

import app.auth3.LoginState
import app.module3.ApiRegistry
import coroutine.stringPreference
import cookies.CookieStore2
import kotlinx.coroutines.flow.FlowCollector

// observe auth event state and REMOVE stored `utm_cookie` if user has changed
class AuthObserver : FlowCollector<LoginState> {

    override suspend fun emit(value: LoginState) {
        onUserChanged(value)
    }

    companion object {
        val instance = AuthObserver()
    }
    suspend fun onUserChanged(state: LoginState) {
        val authCookie = ApiRegistry.requireApi(CookieStore2::class.java).getCookie("auth")?.value
        val previous = UtmCookieStore.lastUser
        // On the first state seen, lastUser is still null, so nothing is cleared.
        if (previous != null) {
            if (previous != state) {
                if (state is LoginState.LoggedOut) {
                    if (authCookie.isNullOrEmpty()) {
                        UtmCookieStore.utmCookie = null
                        AdClickAction.store.stringPreference("utm_cookie", "", false)
                            .set("")
                    }
                }
            }
        }

        // Recorded on every call, so the next state is compared with this one.
        UtmCookieStore.lastUser = state
    }
}
