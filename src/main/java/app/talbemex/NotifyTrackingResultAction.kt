/*
 * Forwards one tracking update to the detector's result listener; nothing happens when the
 * callback returns no listener.
 */
package app.talbemex

import app.scanner.TrackingResult

internal class NotifyTrackingResultAction(private val detector: TalbemexDetector, private val tracking: TrackingResult) : Function0<Unit> {
    override fun invoke() {
        detector.resultCallback.invoke()?.onTrackingResult(tracking)
    }
}
