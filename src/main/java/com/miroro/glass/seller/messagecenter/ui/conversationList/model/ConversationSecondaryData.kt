package com.miroro.glass.seller.messagecenter.ui.conversationList.model

/**
 * A conversation's statistics: its tags, how many messages are unread, whether the reply is overdue
 * and the time left to respond.
 */
data class ConversationSecondaryData(
    val tags: List<String> = emptyList(),
    val unreadCount: Int = 0,
    val overdue: Boolean = false,
    val hoursToRespond: String = "",
)
