/*
 * Runs suspend blocks so that ordinary exceptions become a fallback value through onError, while
 * CancellationException is rethrown so that cancellation still propagates. runCatchingWithCleanup
 * adds a cleanup step that runs in a finally block.
 */
package apollo.network

import java.util.concurrent.CancellationException

object CoroutineCatching {

    suspend inline fun <T> runCatchingSuspend(
        crossinline function: suspend () -> T,
        crossinline onError: (Exception) -> T
    ): T {
        return try {
            function()
        } catch (e: Exception) {
            // Re-throw cancellation exceptions to preserve coroutine cancellation semantics
            if (e is CancellationException) {
                throw e
            } else {
                onError(e)
            }
        }
    }

    suspend inline fun <T> runCatchingWithCleanup(
        crossinline block: suspend () -> T,
        crossinline onError: (Exception) -> T,
        crossinline cleanup: () -> Unit
    ): T {
        return try {
            try {
                block()
            } catch (e: Exception) {
                // Re-throw cancellation exceptions to preserve coroutine cancellation semantics
                if (e is CancellationException) {
                    throw e
                } else {
                    onError(e)
                }
            }
        } finally {
            // Runs after success, after onError, and also when cancellation or an exception thrown
            // by onError escapes.
            cleanup()
        }
    }
}
