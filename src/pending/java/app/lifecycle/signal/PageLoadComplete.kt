package app.lifecycle.signal

import app.outcome.Outcome
import java.time.Instant

/**
 * A terminating, reportable signal whose start time is when the load occurred and whose terminal
 * error is the load outcome.
 */
data class PageLoadComplete(
    val destination: String,
    val result: Outcome,
    val occurredAt: Instant,
) : BaseSignal() {

    override val name: String = "PageLoadComplete"

    override val startTime: Instant = occurredAt

    override val terminalError: Outcome = result

    override val isTerminator: Boolean = true

    override val isReportable: Boolean = true
}
