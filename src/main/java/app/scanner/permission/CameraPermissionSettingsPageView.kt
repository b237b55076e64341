/*
 * Tags event parameters with the camera-permission page, matching the other permission page views.
 */
package app.scanner.permission

import analytics.pageview.EventParamsBuilder
import com.miroro.analytics.schema.PageEnum

object CameraPermissionSettingsPageView : Function1<EventParamsBuilder, Unit> by ({ trackEvent ->
    trackEvent.addPage(PageEnum.cameraPermission)
})
