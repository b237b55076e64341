/*
 * When RequestBlocker has a secondary config, looks up the native TouchSession for the request URL
 * and calls clear on it with that URL. Otherwise it does nothing.
 */
package blocking

import app.challenge.TouchSession
import client.ClientType
import okhttp3.Request

internal class NativeCleanup(private val request: Request) {
    suspend fun run() {
        if (RequestBlocker.secondaryConfig != null) {
            with(request) {
                val url = request.url.toUrl()
                val nativeChallenged = TouchSession.forUrl(url, ClientType.NATIVE)
                nativeChallenged?.clear(url.toString())
            }
        }
    }
}
