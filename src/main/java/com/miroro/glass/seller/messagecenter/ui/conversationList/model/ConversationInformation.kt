package com.miroro.glass.seller.messagecenter.ui.conversationList.model

import candidate.Candidate

/**
 * One conversation of the message center list.
 */
data class ConversationInformation(
    val conversationData: ConversationData,
    val secondaryData: ConversationSecondaryData,
) : Candidate
