/*
 * Accepts any throwable and discards it, without logging or rethrowing.
 */
package app.dalsalio.profiling

internal object NoopErrorHandler: (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // no-op
    }
}
