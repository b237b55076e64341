package com.miroro.glass.seller.notifications.ui.settings.model

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * One channel's subscription of a notification event, as the settings screen edits it. An event
 * with no subscription on the channel gets one with null ids, status INACTIVE and
 * supportedChannel false.
 */
@Parcelize
data class Subscription(
    val subscriptionId: String?,
    val channelType: String?,
    val channelName: String?,
    @JvmField val status: String?,
    @JvmField val frequency: String?,
    val supportedChannel: Boolean
) : Parcelable {
    /** Whether the subscription exists on the service (updated, not created), as the settings view model reads it. */
    @IgnoredOnParcel @JvmField val existing = supportedChannel


    /** True when the subscription is ACTIVE; the switches of the change screen show this. */
    fun isEnabled(): Boolean = status == Status.ACTIVE

    /** The status values the notification service takes, from a switch's checked state. */
    object Status {
        const val ACTIVE = "ACTIVE"
        const val INACTIVE = "INACTIVE"

        @JvmStatic
        fun from(enabled: Boolean): String = if (enabled) ACTIVE else INACTIVE
    }
}
