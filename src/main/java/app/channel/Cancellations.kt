/*
 * Walks the cause chain past cancellation exceptions, returning the original throwable if the
 * chain ends or loops on itself.
 */
package app.channel

import java.util.concurrent.CancellationException

internal fun rootCause(throwable: Throwable): Throwable {
    var error = throwable
    while (error is CancellationException) {
        if (error == error.cause) return throwable
        error = error.cause ?: return throwable
    }
    return error
}
