package com.miroro.glass.seller.notifications.ui.settings.model

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * A notification event row of the settings screen: the event's keys and texts, the push
 * frequencies it offers, whether the push (value) and pull (alert) channels are offered, the
 * subscription on each channel, and the three edit flags of the change screen (push selected,
 * pull selected, save allowed).
 */
@Parcelize
data class LanleLorEvent(
    val eventType: String,
    val eventTypeFormatted: String,
    val eventVersion: String?,
    @JvmField val resourceName: String?,
    val description: String,
    val supportedFrequency: List<String>,
    val supportedChannelsValue: Boolean,
    val supportedChannelsAlert: Boolean,
    val subscriptionValue: Subscription?,
    val subscriptionAlert: Subscription?,
    @JvmField val mobilePushSelected: Boolean,
    @JvmField val pullSelected: Boolean,
    val isSaveAllowed: Boolean
) : Parcelable {
    // The names the change screen and its view model (fields, from Java) read these by.
    val showPush: Boolean get() = supportedChannelsValue
    val showEmail: Boolean get() = supportedChannelsAlert
    val isUserEnabled: Boolean get() = isSaveAllowed
    val pushSubscription: Subscription? get() = subscriptionValue
    val emailSubscription: Subscription? get() = subscriptionAlert
    val frequencyOptions: List<String> get() = supportedFrequency
    val title: String get() = eventTypeFormatted
    @IgnoredOnParcel @JvmField val mobilePushAvailable = supportedChannelsValue
    @IgnoredOnParcel @JvmField val pullAvailable = supportedChannelsAlert
    @IgnoredOnParcel @JvmField val mobilePushSubscription = subscriptionValue
    @IgnoredOnParcel @JvmField val pullSubscription = subscriptionAlert
    @IgnoredOnParcel @JvmField val version = eventVersion
    @IgnoredOnParcel @JvmField val name = eventType

    /** The delivery channels, by the name the notification service gives them. */
    enum class ChannelType(@JvmField val value: String) {
        MOBILE_PUSH("MOBILE_PUSH"),
        PULL("PULL")
    }

    /**
     * The notification events the settings screen lists, each by the resource name and event type
     * the notification service gives it. The order of [all] is the order of the rows; events
     * that are not listed here are not shown.
     */
    enum class SupportedEvent(val resourceName: String, val eventType: String) {
        ORDER_CREATED("ORDER", "ORDER_CREATED"),
        ORDER_CANCELLED("ORDER", "ORDER_CANCELLED"),
        RETURN_INITIATED("RETURN", "RETURN_INITIATED"),
        ITEM_UNPUBLISHED("ITEM", "ITEM_UNPUBLISHED"),
        MESSAGE_RECEIVED("MESSAGE", "MESSAGE_RECEIVED");

        companion object {
            @JvmField
            val all: List<SupportedEvent> = values().toList()
        }
    }
}
