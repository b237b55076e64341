package notificationsapi

import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import app.module3.PlatformApi
import notificationchannels.NotificationChannelType
import push.PushPayload

/**
 * The app's system notifications: whether the seller lets the app notify, the state of each
 * channel, creating channels and posting a notification for a push message.
 */
interface NotificationsApi : PlatformApi {
    /** The state of one notification channel, in the order the push handler checks them. */
    enum class ChannelStatus {
        ENABLED,
        DISABLED,
        DOES_NOT_EXIST,
        UNKNOWN,
    }

    fun isChannelMissing(channelId: String): Boolean

    /**
     * Whether the notification feature of this name (a channel type's name, such as
     * "PHARMACY_ORDER_STATUS") is among the channels the app's settings list.
     */
    fun isFeatureEnabled(featureName: String): Boolean

    fun areNotificationsEnabled(): Boolean

    fun getChannelStatus(channelId: String): ChannelStatus

    suspend fun showNotification(context: Context, deepLinkUri: Uri, key: String, pushPayload: PushPayload)

    fun createChannel(channelType: NotificationChannelType, notificationManager: NotificationManager)
}
