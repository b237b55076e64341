package com.miroro.glass.subscriptions.api.model

/**
 * The item that a subscription is offered for: its item id, the offer it is bought through and the
 * quantity that each delivery brings.
 */
data class ItemDetails(
    val usItemId: String,
    val offerId: String? = null,
    val quantity: Int = 1
)
