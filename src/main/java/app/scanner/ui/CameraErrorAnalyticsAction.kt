package app.scanner.ui

import analytics.pageview.EventParamsBuilder
import com.miroro.glass.elritia.views.ScannerCameraErrorBottomSheetFragment

/**
 * Builds the camera error overlay event: the overlay name plus any extra attributes
 * passed in the fragment arguments.
 */
internal class CameraErrorAnalyticsAction(
    private val fragment: ScannerCameraErrorBottomSheetFragment,
) : (EventParamsBuilder) -> Unit {
    override fun invoke(builder: EventParamsBuilder) {
        // This pair is added before the argument attributes, so it always appears in the event.
        builder.addPair(
            "cameraError",
            "overlayName",
        )
        val arguments = fragment.arguments
        // Missing arguments or a missing key give null here.
        val serializable = arguments?.getSerializable("ARG_EXTRA_ANALYTICS_ATTRIBUTES")
        @Suppress("UNCHECKED_CAST")
        val map = serializable as? Map<String, Any?>
        builder.addPairs(
            *(map ?: emptyMap())
                .toList()
                .toTypedArray<kotlin.Pair<String, Any?>>()
        )
    }
}
