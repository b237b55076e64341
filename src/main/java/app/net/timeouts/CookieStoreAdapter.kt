/*
 * Adapts a java.net.CookieStore to CookieStore2, returning a list copy of its cookies.
 */
package app.net.timeouts

import cookies.CookieStore2
import java.net.CookieStore
import java.net.HttpCookie

class CookieStoreAdapter(val cookieStore: CookieStore) : CookieStore2 {
    override fun getCookies(): List<HttpCookie> = cookieStore.cookies.toList()

    override fun getCookie(name: String): HttpCookie? {
        // An empty name returns null without scanning; otherwise the first cookie with that name
        // wins.
        return if (name.isNotEmpty()) {
            getCookies().firstOrNull { it.name == name }
        } else {
            null
        }
    }
}
