/*
 * Configures a page event for the camera-error sheet by attaching a listener that fills parameters
 * from that fragment's stored attributes.
 */
package com.miroro.glass.elritia.views

import analytics.pageview.PageEvent

internal class CameraErrorConfigLambda(private val cameraErrorFragment : ScannerCameraErrorBottomSheetFragment) : Function1<PageEvent, Unit> {
    override fun invoke(pageEvent : PageEvent) {
        pageEvent.setListener(CameraErrorAnalyticsLambda(cameraErrorFragment))
    }
}
