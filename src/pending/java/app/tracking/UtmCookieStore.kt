package app.tracking

import app.auth3.LoginState
import app.module3.ApiRegistry
import coroutine.stringPreference
import deeplink.CompletionListener
import home.ScreenViewModel

class UtmCookieStore : CompletionListener {

    // loads persistent UTM
    companion object Refresher {
         var utmCookie: String? = null
         var lastUser: LoginState? = null

        /**
         * Suspends until the events flow completes, so call it last; a missing API or null flow
         * returns at once.
         */
        suspend fun collectAuthEvents() {
            kotlin.run {
                (ApiRegistry.getApi(ScreenViewModel::class.java))?.let { screen ->
                    (screen.events)?.collect(AuthObserver.instance)
                }
            }
        }
        suspend fun onAuthChanged() {
            // The cookie loads before collection starts, because collecting may not return.
            loadUtmCookie()
            collectAuthEvents()
        }
        suspend fun loadUtmCookie() {
            // An empty stored value becomes null, so an empty preference never overwrites a cookie
            // already in memory.
            val stored =
                AdClickAction.store.stringPreference("utm_cookie", "", false).get()
                    ?.ifEmpty { null }
            if (stored != null) {
                utmCookie = stored
            }
        }
    }
}
