package com.miroro.glass.subscriptions.api.model

/**
 * The subscription state of an item: whether it is subscribed already and at which delivery
 * frequency (null while none has been picked).
 */
data class SubscriptionDetails(
    val isSubscribed: Boolean = false,
    val frequency: FrequencyOption? = null
)
