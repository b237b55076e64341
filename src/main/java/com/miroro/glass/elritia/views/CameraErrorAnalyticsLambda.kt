/*
 * Copies the analytics attributes stored in the camera-error fragment's arguments into an event
 * parameter builder, converting every key to its string form.
 */
package com.miroro.glass.elritia.views

import analytics.pageview.EventParamsBuilder

internal class CameraErrorAnalyticsLambda(private val cameraErrorFragment : ScannerCameraErrorBottomSheetFragment) :
        Function1<EventParamsBuilder, Unit> {
    override fun invoke(builder : EventParamsBuilder) {
        with(ScannerCameraErrorBottomSheetFragment) {
            // A missing arguments bundle, a missing entry or a value that is not a map all give an
            // empty map, so no pairs are added instead of failing.
            builder.addPairs(
                    *(cameraErrorFragment.arguments?.getSerializable("ARG_EXTRA_ANALYTICS_ATTRIBUTES") as? Map<*, *>
                    ?: emptyMap<Any?, Any?>()
                            ).toList().map { (key, value) -> key.toString() to value }.toTypedArray()
            )
        }
    }
}
