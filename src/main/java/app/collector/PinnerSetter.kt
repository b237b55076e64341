/*
 * Installs the given OkHttpClient as the OkHttp engine's preconfigured client; any config other
 * than OkHttpConfig fails the cast.
 */
package app.collector

import io.ktor.client.engine.okhttp.OkHttpConfig
import okhttp3.OkHttpClient

class PinnerSetter(private val pinner: OkHttpClient) : Function1<Any?, Unit> {
    override fun invoke(config: Any?) {
        val t = config as OkHttpConfig
        t.preconfigured = pinner
    }
}
