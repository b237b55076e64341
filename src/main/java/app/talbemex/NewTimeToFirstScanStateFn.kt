/*
 * Creates a fresh time-to-first-scan state each time it is called.
 */
package app.talbemex

import metrics.TimeToFirstScanState

internal object NewTimeToFirstScanStateFn : Function0<TimeToFirstScanState> {
    override fun invoke(): TimeToFirstScanState = TimeToFirstScanState()
}
