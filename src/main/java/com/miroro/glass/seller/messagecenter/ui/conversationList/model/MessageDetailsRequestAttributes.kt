package com.miroro.glass.seller.messagecenter.ui.conversationList.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Which conversation the message details screen opens: its incident, the purchase order it is
 * about and the conversation's tags.
 */
@Parcelize
data class MessageDetailsRequestAttributes(
    val incidentId: String,
    val purchaseOrderNo: String,
    val tags: List<String>,
) : Parcelable {
    /** The conversation thread is the incident. */
    val threadId: String
        get() = incidentId
}
