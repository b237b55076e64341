/*
 * Logs that tracking began and passes the barcode being tracked to the detector's result listener,
 * if one exists.
 */
package app.talbemex

import app.scanner.BarcodeResult
import logging.Logger3

internal class StartTrackingAction(private val barcode: BarcodeResult, private val detector: TalbemexDetector) : Function0<Unit> {
    override fun invoke() {
        Logger3.info("TalbemexDetector", "Barcode Tracking started")
        detector.resultCallback.invoke()?.onTrackingStarted(barcode)
    }
}
