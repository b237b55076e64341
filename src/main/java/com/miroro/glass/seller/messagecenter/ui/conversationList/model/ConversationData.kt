package com.miroro.glass.seller.messagecenter.ui.conversationList.model

/**
 * What a conversation row shows about its incident: the customer, when it was opened, its subject,
 * the order it is about, its tags, channel, contact reason and triage label.
 */
data class ConversationData(
    val customerName: String? = null,
    val createdAt: String? = null,
    val subject: String? = null,
    val incidentId: String? = null,
    val purchaseOrderNo: String? = null,
    val customerOrderNo: String? = null,
    val incidentTags: List<String> = emptyList(),
    val channel: String? = null,
    val contactReason: String? = null,
    val triageLabel: String? = null,
)
