/*
 * Collects the scan-event flow from the detector's helper and turns each event into the matching
 * action: barcode results, resolver errors, tracking updates, tracking start and tracking stop.
 * Each action object is built as soon as its event arrives, but it is only invoked if the detector
 * is running at that moment, so events after a stop are dropped rather than queued. Every one of
 * these actions ends by calling the detector's result callback, which may return no listener.
 */
package app.talbemex

import app.polling.ScanEvent
import app.scanner.ScannerError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger3
import app.detector.core.DetectorStatus.DetectorError

/**
 * Collects the detector's scan events and forwards them while the detector is running.
 */
internal class ListenForBarcodesCoroutine(
    private val detector: TalbemexDetector
) : suspend (CoroutineScope) -> Unit {

    /**
     * Handles events one at a time in the order the flow emits them, since a flow calls emit
     * sequentially for a single collector.
     */
    private class BarcodeEventCollector(private val detector: TalbemexDetector) :
        FlowCollector<ScanEvent> {

        override suspend fun emit(value: ScanEvent) {
            when (value) {
                is ScanEvent.ResolverSuccess -> {
                    val payload = value.payload.toString()
                    val contentItems = value.contentItems
                    Logger3.info(
                        "TalbemexDetector",
                        "listenForBarcodesDetected - Payload: $payload, ContentItems: $contentItems"
                    )
                    // The barcode result is built before the running check, so buildResult runs
                    // even for events that end up dropped.
                    val action = BarcodeScannedAction(
                        barcode = detector.buildResult(
                            value.payload,
                            contentItems
                        ),
                        detector = detector
                    )
                    if (detector.isRunning) {
                        action.invoke()
                    }
                }
                is ScanEvent.ResolverFailure -> {
                    val payload = value.payload.toString()
                    val error = value.resolverError
                    Logger3.info(
                        "TalbemexDetector",
                        "listenForBarcodesDetected - Payload: $payload, ResolverError: $error"
                    )
                    val action = ReportScannerErrorAction(
                        error = ScannerError(
                            when (error) {
                                // Only the network resolver error keeps its own type; every other
                                // error becomes OTHER, with no cause attached.
                                DetectorError.Error_Network -> ScannerError.ErrorType.NETWORK_ERROR
                                else -> ScannerError.ErrorType.OTHER
                            },
                            null
                        ),
                        detector = detector
                    )
                    if (detector.isRunning) {
                        action.invoke()
                    }
                }
                is ScanEvent.Tracking -> {
                    val tracking = value.trackingData
                    val action = NotifyTrackingResultAction(
                        detector,
                        tracking = tracking
                    )
                    if (detector.isRunning) {
                        action.invoke()
                    }
                }
                is ScanEvent.TrackingStarted -> {
                    Logger3.info(
                        "TalbemexDetector",
                        "listenForBarcodesDetected - tracking started"
                    )
                    // A tracking-start event carries no content items, so the result is built with
                    // an empty list.
                    val action = StartTrackingAction(
                        barcode = detector.buildResult(
                            value.payload,
                            emptyList()
                        ),
                        detector = detector
                    )
                    if (detector.isRunning) {
                        action.invoke()
                    }
                }
                is ScanEvent.IdleEvent -> {
                    Logger3.info(
                        "TalbemexDetector",
                        "listenForBarcodesDetected - tracking stopped"
                    )
                    val action = StopTrackingAction(detector)
                    if (detector.isRunning) {
                        action.invoke()
                    }
                }
            }
        }
    }

    /**
     * Reading the lazy helper creates it on first use; collect then suspends until the flow
     * completes or this coroutine is cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = detector.lazyHelper.value.getResultFlow()
        val listener = BarcodeEventCollector(
            detector = detector
        )
        flow.collect(listener)
    }
}
