/*
 * Page-view callback that tags the event parameters with the camera-permission page.
 */
package app.scanner.permission

import analytics.pageview.EventParamsBuilder
import com.miroro.analytics.schema.PageEnum

object CameraPermissionPageView : Function1<EventParamsBuilder, Unit> by ({ trackEvent ->
    trackEvent.addPage(PageEnum.cameraPermission)
})
