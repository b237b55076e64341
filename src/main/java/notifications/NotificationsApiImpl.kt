/*
 * Builds and posts Android notifications from push payloads and manages notification channels and
 * channel groups behind the NotificationsApi interface. showNotification turns a PushPayload into
 * a NotificationCompat builder and attaches one PendingIntent per action. It then hands off to
 * postNotification, which adds the tap and dismiss intents and posts through the system
 * NotificationManager. Each PendingIntent takes its request code from a counter in
 * NotificationPrefs, so no two wrapped intents share a code. Channel and group names come from
 * lazily built resource maps, where entries from the injected NotificationStore override the
 * built-in defaults, and createChannel creates a channel and its group only when the system has no
 * such channel yet.
 */
package notifications

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.graphics.drawable.IconCompat
import appinfo.AppInfo
import app.flags.PlatformInfo
import glass.platform.notifications.NotificationReceiver
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger3 as Logger
import notificationchannels.NotificationChannelGroupType
import notificationchannels.NotificationChannelType
import androidx.core.app.NotificationCompat.BigPictureStyle
import androidx.core.app.NotificationCompat.BigTextStyle
import androidx.core.app.NotificationCompat.Action as NotificationAction
import androidx.core.app.NotificationCompat.Builder as NotificationBuilder
import notificationsapi.NotificationsApi
import notificationsapi.NotificationsApi.ChannelStatus
import app.module3.ApiRegistry
import push.PushPayload
import app.styledtext.getString

class NotificationsApiImpl(
    private val context: Context,
    private val eventTracker: NotificationIntentKt,
    private val scope: LifecycleScopeHolder,
    private val settings: NotificationStore,
) : NotificationsApi {

    /**
     * Maps each channel id to its label and description string resources. The map is built on
     * first use, and entries from settings.getChannels() replace the built-in pair for any
     * matching id and add any new ids.
     */
    private val channelInfo: Map<String, NotificationChannelUiModel> by lazy {
        mapOf(
            NotificationChannelType.GENERAL.channelId to NotificationChannelUiModel(
                R.string.glass_notifications_channel_general_label,
                R.string.glass_notifications_channel_general_description,
            ),
            NotificationChannelType.EVENTS_AND_SPECIALS.channelId to NotificationChannelUiModel(
                R.string.glass_notifications_channel_events_label,
                R.string.glass_notifications_channel_events_description,
            ),
            NotificationChannelType.ORDER_UPDATES.channelId to NotificationChannelUiModel(
                R.string.glass_notifications_channel_order_updates_label,
                R.string.glass_notifications_channel_order_updates_description,
            ),
            NotificationChannelType.PICKUP.channelId to NotificationChannelUiModel(
                R.string.glass_notifications_channel_pickup_label,
                R.string.glass_notifications_channel_pickup_description,
            ),
            NotificationChannelType.DELIVERY.channelId to NotificationChannelUiModel(
                R.string.glass_notifications_channel_delivery_label,
                R.string.glass_notifications_channel_delivery_description,
            ),
            NotificationChannelType.ACCOUNT_AND_RECEIPTS.channelId to NotificationChannelUiModel(
                R.string.glass_notifications_channel_account_label,
                R.string.glass_notifications_channel_account_description,
            ),
            NotificationChannelType.PHARMACY_ORDER_STATUS.channelId to NotificationChannelUiModel(
                R.string.glass_notifications_channel_pharmacy_order_status_label,
                R.string.glass_notifications_channel_pharmacy_order_status_description,
            ),
            NotificationChannelType.WPLUS_MEMBERSHIP.channelId to NotificationChannelUiModel(
                R.string.glass_notifications_channel_wplus_membership_label,
                R.string.glass_notifications_channel_wplus_membership_description,
            ),
            NotificationChannelType.FUEL.channelId to NotificationChannelUiModel(
                R.string.glass_notifications_channel_fuel_label,
                R.string.glass_notifications_channel_fuel_description,
            ),
            NotificationChannelType.HELP_AND_SUPPORT.channelId to NotificationChannelUiModel(
                R.string.glass_notifications_channel_help_and_support_label,
                R.string.glass_notifications_channel_help_and_support_description,
            ),
            NotificationChannelType.EXTENDED_REALITY.channelId to NotificationChannelUiModel(
                R.string.glass_notifications_xr_channel_name,
                R.string.glass_notifications_xr_channel_description,
            ),
            NotificationChannelType.EV_LIVE_ACTIVITY.channelId to NotificationChannelUiModel(
                R.string.glass_notifications_channel_ev_live_activity_label,
                R.string.glass_notifications_channel_ev_live_activity_description,
            ),
        ).toMutableMap().apply {
            putAll(settings.getChannels())
        }
    }

    /**
     * Maps each channel group to its name string resource, built on first use. Entries from
     * settings.getCounts() overwrite the defaults for matching groups.
     */
    private val groupInfo: Map<NotificationChannelGroupType, Int> by lazy {
        mapOf(
            NotificationChannelGroupType.PROMOTIONS to R.string.glass_notifications_channel_group_promotions_label,
            NotificationChannelGroupType.MEMBERSHIP to R.string.glass_notifications_channel_group_membership_label,
            NotificationChannelGroupType.YOUR_ORDERS to R.string.glass_notifications_channel_group_orders_label
        ).toMutableMap().apply {
            putAll(settings.getCounts())
        }
    }

    override fun isChannelMissing(channelId: String): Boolean {
        // True when no stored entry carries this channel id, so an empty store reports every
        // channel as missing.
        return settings.getEntries().none { it.channelId == channelId }
    }

    override fun isFeatureEnabled(featureName: String): Boolean {
        // Matches on the entry name, not the channel id, so an empty store returns false for every
        // feature.
        return settings.getEntries().any { it.name == featureName }
    }

    override fun areNotificationsEnabled(): Boolean {
        // Falls back to false when the system service is unavailable, so a missing manager reads
        // as notifications being off.
        return getNotificationManager()?.areNotificationsEnabled() ?: false
    }

    override fun getChannelStatus(channelId: String): ChannelStatus {
        // Notification channels exist only from API 26, so older platforms report UNKNOWN instead
        // of a status.
        if (ApiRegistry.getPlatformApi(PlatformInfo::class.java).getSdkVersion() < 26) return ChannelStatus.UNKNOWN
        val channelManager = getNotificationManager() ?: return ChannelStatus.UNKNOWN
        val notificationChannel = channelManager.getNotificationChannel(channelId)
        return when {
            notificationChannel == null -> ChannelStatus.DOES_NOT_EXIST
            // IMPORTANCE_NONE is the blocked level, so any higher importance, such as
            // IMPORTANCE_DEFAULT, counts as enabled, and a channel the user blocked reads as
            // DISABLED.
            notificationChannel.importance > NotificationManager.IMPORTANCE_NONE -> ChannelStatus.ENABLED
            else -> ChannelStatus.DISABLED
        }
    }

    override suspend fun showNotification(
        context: Context,
        deepLinkUri: Uri,
        key: String,
        pushPayload: PushPayload,
    ) {
        // Random non-zero id for this notification.
        var requestCode: Int
        // Zero is rejected and the loop draws again, so any other Int, negatives included, can
        // result. This value is both the posted notification id and the id carried in each
        // action's extras.
        do {
            requestCode = Random.nextInt()
        } while (requestCode == 0)

        // A null or empty title falls back to the app name, so the notification always has a title
        // line.
        val label = if (!pushPayload.title.isNullOrEmpty()) {
            pushPayload.title
        } else {
            ApiRegistry.getPlatformApi(AppInfo::class.java).appName
        }

        // Intent for clicking on the notification.
        val clickActionIntent = getDeepLinkIntent(deepLinkUri)
        // The key is passed as the channel id, so on API 26 and up it must name an existing
        // channel, such as one made by createChannel, for the notification to appear.
        val notificationBuilder = NotificationBuilder(context, key)
        notificationBuilder.setSmallIcon(R.drawable.glass_notifications_ic_stat_notifications)

        notificationBuilder.setContentTitle(label)
        notificationBuilder.setContentText(pushPayload.text)
        notificationBuilder.setSubText(pushPayload.summary)
        notificationBuilder.setLargeIcon(pushPayload.largeIcon)
        pushPayload.visibility?.let {
            notificationBuilder.setVisibility(it)
        }
        val pictureBitmap = pushPayload.picture
        // With a picture, the big-picture style is used and shown even when collapsed, with its
        // summary text cleared. Without one, the body text is expanded in big-text style.
        if (pictureBitmap != null) {
            val bigPictureStyle = BigPictureStyle()
                .bigPicture(pictureBitmap)
                .setSummaryText(null)
                .showBigPictureWhenCollapsed(true)
            notificationBuilder.setStyle(bigPictureStyle)
        } else {
            val bigTextStyle = BigTextStyle().bigText(pushPayload.text)
            notificationBuilder.setStyle(bigTextStyle)
        }

        // Each action gets its own deep-link intent, tagged as a click with the notification id,
        // the action id and a true flag. It is wrapped in its own PendingIntent with a fresh
        // request code, so actions never collapse into one intent.
        pushPayload.actions.forEach {
            val deepLinkIntent = getDeepLinkIntent(it.link.uri)
            eventTracker.putNotificationData(
                pushPayload.data,
                deepLinkIntent,
                NotificationEventType.CLICKED,
                NotificationActionExtras(
                    requestCode,
                    it.id,
                    true
                )
            )
            val pendingIntent: PendingIntent = getActivityIntent(deepLinkIntent)
            // An icon id of 0 adds the action with no icon.
            notificationBuilder.addAction(NotificationAction(0, it.title, pendingIntent))
        }
        // The tag is null, so the posted notification is keyed by requestCode alone.
        postNotification(
            notificationBuilder,
            clickActionIntent,
            pushPayload.data,
            requestCode,
            null
        )
        // Delivery feedback is sent on the IO dispatcher in the injected scope, so this function
        // returns without waiting for it.
        scope.scope.launch(Dispatchers.IO) {
            DeliveredFeedbackSender(pushPayload).send()
        }
    }

    @SuppressLint("GlassNotificationsAPIUseOnly")
    private suspend fun postNotification(
        notificationBuilder: NotificationBuilder,
        clickActionIntent: Intent,
        data: Map<String, String>?,
        notificationId: Int,
        tag: String?,
    ) {
        // Auto-cancel removes the notification once the user taps it, and the shown timestamp is
        // the posting time.
        notificationBuilder.setAutoCancel(true)
        notificationBuilder.setWhen(System.currentTimeMillis())

        // Setup the notification's pending intents.
        eventTracker.putNotificationData(data, clickActionIntent, NotificationEventType.CLICKED, null)

        // Both intents are tagged before they are wrapped below, since a PendingIntent carries the
        // intent as it was when created. The dismiss intent targets NotificationReceiver and is
        // tagged DISMISSED.
        val deleteActionIntent = Intent(
            context,
            NotificationReceiver::class.java
        ).also {
            eventTracker.putNotificationData(
                data,
                it,
                NotificationEventType.DISMISSED,
                NotificationExtrasSetter()
            )
        }

        // Taps start an activity, while dismissals go out as a broadcast. Each wrapper draws its
        // own request code from nextRequestCode.
        notificationBuilder.setContentIntent(getActivityIntent(clickActionIntent))
        notificationBuilder.setDeleteIntent(getBroadcastIntent(deleteActionIntent))

        val notificationManager = getNotificationManager()
        // If the manager is null, the error has already been logged and the notification is
        // dropped without an exception.
        notificationManager?.notify(tag, notificationId, notificationBuilder.build())
    }

    override fun createChannel(
        channelType: NotificationChannelType,
        notificationManager: NotificationManager,
    ) {
        val key = channelType.channelId
        val channel = notificationManager.getNotificationChannel(key)
        // Creation runs only when the system has no channel with this id, so settings the user
        // changed on an existing channel are left as they are.
        if (channel == null) {
            // getValue throws NoSuchElementException when the id has no entry in channelInfo, so
            // every channel type passed here needs one.
            val channelInformation = channelInfo.getValue(key)
            val channelGroup = channelType.group

            channelGroup?.let {
                // getNotificationChannelGroup is available only from API 28, so older platforms
                // create the group each time one of its channels is created.
                if (ApiRegistry.getPlatformApi(PlatformInfo::class.java).getSdkVersion() >= 28) {
                    val currentGroup =
                        notificationManager.getNotificationChannelGroup(channelGroup.groupKey)
                    if (currentGroup == null) {
                        createChannelGroup(channelGroup, notificationManager)
                    }
                } else {
                    createChannelGroup(channelGroup, notificationManager)
                }
            }

            // New channels start at IMPORTANCE_DEFAULT. The group key is null for a type with no
            // group, which leaves the channel ungrouped.
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    key,
                    getString(channelInformation.title),
                    NotificationManager.IMPORTANCE_DEFAULT
                ).also { notificationChannel ->
                    notificationChannel.description =
                        getString(channelInformation.description)
                    notificationChannel.group = channelGroup?.groupKey
                }
            )
        }
    }

    private fun createChannelGroup(
        channelGroup: NotificationChannelGroupType,
        notificationManager: NotificationManager,
    ) {
        // A group with no name resource in groupInfo is skipped with no error.
        groupInfo[channelGroup]?.let { groupNameResId ->
            notificationManager.createNotificationChannelGroup(
                NotificationChannelGroup(
                    channelGroup.groupKey,
                    getString(groupNameResId)
                )
            )
        }
    }

    private suspend fun nextRequestCode(): Int {
        // Reads the stored counter, saves it plus one and returns the old value, so a stored 5
        // returns 5 and leaves 6. The cast throws if the stored value is not an Int.
        val requestCode = NotificationPrefs.requestCodeCounter.get() as Int
        NotificationPrefs.requestCodeCounter.set(requestCode + 1)
        return requestCode
    }

    private fun getNotificationManager(): NotificationManager? {
        val notificationManager =
            context.getSystemService(NotificationManager::class.java)
        // A null service is only logged, and callers that get null skip their work.
        if (notificationManager == null) {
            Logger.error("NotificationsApiImpl", "NotificationManager is null", null)
        }
        return notificationManager
    }

    private fun getDeepLinkIntent(uri: Uri): Intent =
        Intent(Intent.ACTION_VIEW, uri).apply {
            // NEW_TASK lets the activity start from a non-activity context, and CLEAR_TASK clears
            // any existing task, so the deep link opens on a fresh stack.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

    /**
     * The PendingIntent is immutable and gets a fresh request code, so equal intents wrapped at
     * different times stay separate PendingIntents.
     */
    private suspend fun getActivityIntent(intent: Intent): PendingIntent =
        PendingIntent.getActivity(
            context,
            nextRequestCode(),
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )

    /**
     * Same as getActivityIntent, but builds a broadcast PendingIntent, which is used for the
     * dismiss receiver.
     */
    private suspend fun getBroadcastIntent(intent: Intent): PendingIntent =
        PendingIntent.getBroadcast(
            context,
            nextRequestCode(),
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )
}
