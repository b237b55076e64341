/*
 * Signal for a finished page load to a destination with its outcome, reporting the given instant
 * as its start time and always terminating and reportable.
 */
package app.lifecycle.signal

import app.outcome.Outcome
import java.time.Instant

data class PageLoadComplete(
    val destination: String,
    val result: Outcome,
    val occurredAt: Instant,
) : BaseSignal() {

    override fun getName(): String = "PageLoadComplete"

    override fun getStartTime(): Instant = occurredAt

    override fun getTerminalError(): Outcome = result

    override fun isTerminator(): Boolean = true

    override fun isReportable(): Boolean = true
}
