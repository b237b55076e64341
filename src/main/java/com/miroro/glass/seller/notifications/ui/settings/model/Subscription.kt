package com.miroro.glass.seller.notifications.ui.settings.model

import android.os.Parcelable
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
    val status: String?,
    val frequency: String?,
    val supportedChannel: Boolean
) : Parcelable
