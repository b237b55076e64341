package detector

import app.scanner.BarcodeResult
import app.scanner.ScannerError
import app.scanner.TrackingResult

/** What a [Detector] reports to the scanner screen. */
interface DetectorCallbacks {
    /** The camera runs and detection can start. */
    fun onReady()

    fun onStatus(status: ScannerError)

    /** Where a tracked code sits in the preview. */
    fun onResult(result: TrackingResult)

    /** A code was read: its overlay is shown. */
    fun onFormat(barcode: BarcodeResult)

    /** A code is no longer tracked: its overlay is removed. */
    fun onType(barcode: BarcodeResult)
}
