/*
 * Builds one shared Ktor HttpClient when the object is first used; its OkHttp engine pins a
 * certificate for the collector logs host and retries failures through HttpRetryConfigurer.
 */
package app.collector

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpRequestRetry
import logging.LoggingCollector
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient

object PinnedClientHolder {
    // HTTP client whose OkHttp engine pins the certificate of the collector logs host.
    val client: HttpClient

    init {
        val okHttpPinner = OkHttpClient.Builder()
            .certificatePinner(
                CertificatePinner.Builder()
                    .add(LoggingCollector.collectorLogsHost, "sha256/V5L96iSCz0XLFgvKi7YVo6M4SIkOP9zSkDjZ0EoU6b8=")
                    .build()
            )
            .build()

        client = HttpClient(OkHttp) {
            // A pin mismatch surfaces as SSLPeerUnverifiedException, which the retry predicate
            // excludes, so it fails instead of retrying forever.
            install(HttpRequestRetry, HttpRetryConfigurer)

            engine(PinnerSetter(okHttpPinner))
        }
    }
}
