package com.miroro.glass.seller.messagecenter.ui.composeMessage.model

/**
 * What a send-message mutation answered: the incident that the message joined or opened, the new
 * message's id, and the message as the server stored it. A mutation without a payload gives the
 * empty body.
 */
data class SellerSendMessageResponseBody(
    val incidentId: String = "",
    val messageId: String? = null,
    val status: String? = null,
    val message: String? = null,
    val subject: String? = null,
    val createdAt: String? = null,
)
