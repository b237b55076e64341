/*
 * Reports true only when both the backend feature flag and the shared remote config enable
 * pharmacy order status notifications.
 */
package app.flags2

import app.config2.RemoteConfig
import app.module3.ApiRegistry
import notificationsapi.NotificationsApi

/**
 * Checks backend + remote config flags.
 */
internal object PharmacyFlagCheck : () -> Boolean {
    override fun invoke(): Boolean {
        val api = ApiRegistry.getPlatformApi(NotificationsApi::class.java)

        val backendFlag = api.isFeatureEnabled("PHARMACY_ORDER_STATUS")

        // The && short-circuits, so remote config is consulted only when the backend flag is on.
        return backendFlag && RemoteConfig.sharedConfig.isPharmacyNotificationEnabled()
    }
}
