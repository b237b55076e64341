/*
 * Logs a scanner error, sends an analytics event with its type name and cause message, then hands
 * the error to the detector's result listener.
 */
package app.talbemex

import app.analytics.events.AnalyticsTracker
import app.analytics.events.AsyncEvent
import app.module3.ApiRegistry
import app.scanner.ScannerError
import logging.Logger3

internal class ReportScannerErrorAction(private val error: ScannerError, private val detector: TalbemexDetector) : Function0<Unit> {
    override fun invoke() {
        Logger3.info("TalbemexDetector", "Scanner Error: ${error.type} - ${error.cause}")
        // The exception field is null when the error has no cause or its cause has no message.
        ApiRegistry.getPlatformApi(AnalyticsTracker::class.java).track(AsyncEvent("talbemexDetectorError", Pair("talbemexErrorType",
            error.type.name), Pair("talbemexErrorException", error.cause?.message)))
        detector.resultCallback.invoke()?.onError(error)
    }
}
