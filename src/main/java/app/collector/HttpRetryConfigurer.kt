package app.collector

import io.ktor.client.plugins.HttpRequestRetry

object HttpRetryConfigurer : Function1<Any?, Unit> {
    // Retries failed requests without limit, one second apart, unless the SSL peer could not be
    // verified; every retried request reports a connection error.
    override fun invoke(config: Any?) {
        val t = config as HttpRequestRetry.Configuration
        // Int.MAX_VALUE makes the retry count effectively unbounded.
        t.retryOnException(maxRetries = Int.MAX_VALUE)
        // Stops retrying when certificate verification fails, since repeating cannot succeed.
        t.retryOnExceptionIf(block = SslRetryPredicate)
        t.modifyRequest(ConnectionErrorHandler)
        t.delayMillis(block = DelayProvider)
    }
}
