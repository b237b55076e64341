package com.miroro.glass.seller.messagecenter.ui.conversationList.model

/**
 * One page of conversations and how many there are in all.
 */
data class SellerConversationListResponse(
    val conversationItems: List<ConversationInformation>,
    val totalCount: Int,
)
