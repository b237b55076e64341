package retry

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.delay

/** Attempts before giving up, and the wait before the first retry (doubled on each further one). */
private const val MAX_ATTEMPTS = 3
private const val INITIAL_DELAY_MS = 1_000L

/**
 * Runs [block] until it completes without throwing, at most [MAX_ATTEMPTS] times, waiting
 * longer before each retry. When every attempt failed, [onExhausted] runs and null is returned.
 * Cancellation is never retried.
 */
suspend fun <T> withRetry(block: suspend () -> T, onExhausted: () -> Unit): T? {
    var wait = INITIAL_DELAY_MS
    repeat(MAX_ATTEMPTS) { attempt ->
        try {
            return block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (attempt < MAX_ATTEMPTS - 1) {
                delay(wait)
                wait *= 2
            }
        }
    }
    onExhausted()
    return null
}
