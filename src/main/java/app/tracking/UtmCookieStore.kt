/*
 * Holds the UTM cookie in memory and reloads it from preferences after a routed link completes or
 * when auth changes. lastUser here is shared with AuthObserver.
 */
package app.tracking

import app.auth3.LoginState
import app.module3.ApiRegistry
import coroutine.stringPreference
import deeplink.CompletionListener
import home.ScreenViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UtmCookieStore : CompletionListener {

    // A routed link may have changed the stored UTM cookie, so it is read again.
    override fun onComplete() {
        // Launches in a new IO scope that is neither kept nor cancelled.
        CoroutineScope(Dispatchers.IO).launch { loadUtmCookie() }
    }

    // loads persistent UTM
    companion object Refresher {
         var utmCookie: String? = null
         var lastUser: LoginState? = null

        /**
         * Suspends while the events flow keeps emitting. It does nothing if no ScreenViewModel or
         * no events flow is registered.
         */
        suspend fun collectAuthEvents() {
            kotlin.run {
                (ApiRegistry.getApi(ScreenViewModel::class.java))?.let { screen ->
                    (screen.events)?.collect(AuthObserver.instance)
                }
            }
        }
        suspend fun onAuthChanged() {
            // Loads first, because collecting may not return.
            loadUtmCookie()
            collectAuthEvents()
        }
        suspend fun loadUtmCookie() {
            val stored =
                (AdClickAction.store.stringPreference("utm_cookie", "", false).get() as String?)
                    ?.ifEmpty { null }
            // An empty or missing stored value leaves utmCookie unchanged rather than clearing it.
            if (stored != null) {
                utmCookie = stored
            }
        }
    }
}
