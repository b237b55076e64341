/*
 * Tags event parameters with the camera-permission page, the same page the other two use.
 */
package app.scanner.permission

import analytics.pageview.EventParamsBuilder
import com.miroro.analytics.schema.PageEnum

object CameraPermissionRetryPageView : Function1<EventParamsBuilder, Unit> by ({ trackEvent ->
    trackEvent.addPage(PageEnum.cameraPermission)
})
