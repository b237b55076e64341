package com.miroro.glass.seller.messagecenter.ui.conversationList.model

import com.squareup.moshi.JsonClass

/**
 * How many of the seller's messages are unread.
 */
@JsonClass(generateAdapter = true)
data class SellerMessagesMailCountResponse(
    val unreadCount: Int
)
