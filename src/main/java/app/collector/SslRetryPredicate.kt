package app.collector

import javax.net.ssl.SSLPeerUnverifiedException

object SslRetryPredicate : Function3<Any?, Any?, Any?, Boolean> {
    override fun invoke(context: Any?, request: Any?, cause: Any?): Boolean {
        // Only retry if it's not an SSL error
        val throwable = cause as? Throwable
        // A non-throwable or null cause still counts as retryable; only an unverified SSL peer
        // stops retries.
        return throwable !is SSLPeerUnverifiedException
    }
}
