package com.miroro.glass.seller.messagecenter.ui.conversationList.model

/**
 * What a conversation row shows about its incident: the customer, when it was opened, its subject,
 * the order it is about, its tags, communication type (who wrote to whom), contact reason and latest message.
 */
data class ConversationData(
    val customerName: String? = null,
    val createdAt: String? = null,
    val subject: String? = null,
    val incidentId: String? = null,
    val purchaseOrderNo: String? = null,
    val customerOrderNo: String? = null,
    val incidentTags: List<String> = emptyList(),
    val commType: String? = null,
    val contactReason: String? = null,
    val lastMessage: String? = null,
)
