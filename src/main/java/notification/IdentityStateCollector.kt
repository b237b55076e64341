package notification

import app.module3.PlatformApi
import com.miroro.glass.notificationcenter.api.NotificationCenterView

/**
 * The notification center feature, looked up through ApiRegistry by NotificationCenterContainerView:
 * it builds the view that lists the notification providers, or null when it has none to show.
 */
interface IdentityStateCollector : PlatformApi {
    fun createNotificationCenterView(): NotificationCenterView?
}
