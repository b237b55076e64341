package app.talbemex

import app.scanner.BarcodeResult
import app.scanner.ScannerError
import app.scanner.TrackingResult
import detector.DetectorCallbacks

// The detector's names for the scanner screen's DetectorCallbacks, matched by signature.

/** A code was read. */
internal fun DetectorCallbacks.onBarcodeScanned(barcode: BarcodeResult) = onFormat(barcode)

/** The scanner failed; the screen shows its error panel. */
internal fun DetectorCallbacks.onError(error: ScannerError) = onStatus(error)

/** Where the tracked code sits in the preview. */
internal fun DetectorCallbacks.onTrackingResult(tracking: TrackingResult) = onResult(tracking)

/** Tracking of a code began. */
internal fun DetectorCallbacks.onTrackingStarted(barcode: BarcodeResult) = onType(barcode)

/** Tracking ended; the detector is ready for the next code. */
internal fun DetectorCallbacks.onTrackingStopped() = onReady()
