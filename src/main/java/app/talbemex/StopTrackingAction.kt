/*
 * Logs the end of tracking and notifies the detector's result listener, if present, that tracking
 * stopped.
 */
package app.talbemex

import logging.Logger3

internal class StopTrackingAction(private val detector: TalbemexDetector) : Function0<Unit> {
    override fun invoke() {
        Logger3.info("TalbemexDetector", "Barcode Tracking stopped")
        detector.resultCallback.invoke()?.onTrackingStopped()
    }
}
