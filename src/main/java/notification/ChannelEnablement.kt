package notification

import app.config2.RemoteConfig
import notificationchannels.NotificationChannelType

/**
 * Whether the app keeps this channel on the device: the pharmacy order status channel only while
 * the pharmacy notification feature is switched on in remote config; the other channels have no
 * switch of their own and are always kept.
 */
internal fun NotificationChannelType.enabled(): Boolean = when (this) {
    NotificationChannelType.PHARMACY_ORDER_STATUS -> RemoteConfig.sharedConfig.isPharmacyNotificationEnabled()
    else -> true
}
