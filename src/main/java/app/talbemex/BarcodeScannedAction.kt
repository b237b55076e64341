/*
 * Logs a scanned barcode, reports the time-to-first-scan analytics event at most once per timer
 * state, then passes the barcode to the detector's result listener, if one is present.
 */
package app.talbemex

import android.os.SystemClock
import app.analytics.events.AnalyticsTracker
import app.analytics.events.AsyncEvent
import app.module3.ApiRegistry
import app.scanner.BarcodeResult
import logging.Logger3
import java.util.concurrent.TimeUnit

internal class BarcodeScannedAction(private val barcode: BarcodeResult, private val detector: TalbemexDetector) : Function0<Unit> {
    override fun invoke() {
        Logger3.info("TalbemexDetector", "Barcode Scanned: ${barcode.value} - ${barcode.symbology} - ${barcode.source}")
        val timeToFirstScanState = detector.lazyTimer.value
        // A start of -1 means timing never began; the barcode is still delivered to the listener
        // below.
        if (timeToFirstScanState.startMillis == -1L) {
            Logger3.warn("TimeToFirstScanTracker", "Calling onFirstScanComplete without calling startTracking first.", null)
        } else if (timeToFirstScanState.finished) {
            Logger3.info("TimeToFirstScanTracker", "First tracking has already finished.")
        } else {
            // Elapsed time is truncated to whole seconds, so 2,900 ms after start reports 2;
            // setting finished afterwards keeps later scans from reporting again.
            ApiRegistry.getPlatformApi(AnalyticsTracker::class.java).track(AsyncEvent("baseScannerTimeToFirstScan", "timeToFirstScan" to
            TimeUnit.MILLISECONDS.toSeconds(SystemClock.elapsedRealtime() - timeToFirstScanState.startMillis)))
            timeToFirstScanState.finished = true
        }
        detector.resultCallback.invoke()?.onBarcodeScanned(barcode)
    }
}
