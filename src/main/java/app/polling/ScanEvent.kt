/*
 * Events a controller publishes on its result flow: idle, tracking start, per-frame tracking data,
 * and resolver success with content items or failure with a detector error.
 */
package app.polling

import app.detector.core.ContentItem
import app.detector.core.DetectorStatus.DetectorError
import app.scanner.TrackingResult
import barcode.gs1.BarcodeData

sealed class ScanEvent {
    object IdleEvent : ScanEvent()
    data class TrackingStarted(val payload: BarcodeData) : ScanEvent()
    data class Tracking(val trackingData: TrackingResult) : ScanEvent()
    data class ResolverSuccess(val payload: BarcodeData, val contentItems: List<ContentItem>) : ScanEvent()
    data class ResolverFailure(val payload: BarcodeData, val resolverError: DetectorError) : ScanEvent()
}
