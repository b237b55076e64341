/*
 * Chooses the result source for the detector's tracking type: a resolver controller for static
 * scanning, or a tracking controller given the tracking duration and camera and display rotation
 * providers.
 */
package app.talbemex

import app.polling.ResolverController
import app.polling.ResultFlowSource
import app.polling.TrackingController
import glass.platform.scanner.api.TrackingType

internal class TrackerFactory(private val detector: TalbemexDetector) : Function0<ResultFlowSource> {
    override fun invoke(): ResultFlowSource {
        return when (val trackingType = detector.trackingType) {
            TrackingType.Static -> ResolverController(detector.lifecycle)
            is TrackingType.Tracking -> TrackingController(detector.lifecycle, trackingType.trackingDurationInMillis, CameraRotationFn(detector), DisplayRotationDegrees(detector))
        }
    }
}
