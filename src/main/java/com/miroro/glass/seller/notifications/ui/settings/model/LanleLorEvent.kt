package com.miroro.glass.seller.notifications.ui.settings.model

import android.os.Parcelable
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
    val resourceName: String?,
    val description: String,
    val supportedFrequency: List<String>,
    val supportedChannelsValue: Boolean,
    val supportedChannelsAlert: Boolean,
    val subscriptionValue: Subscription,
    val subscriptionAlert: Subscription,
    val mobilePushSelected: Boolean,
    val pullSelected: Boolean,
    val isSaveAllowed: Boolean
) : Parcelable {

    /** The delivery channels, by the name the notification service gives them. */
    enum class ChannelType(@JvmField val value: String) {
        MOBILE_PUSH("MOBILE_PUSH"),
        PULL("PULL")
    }
}
