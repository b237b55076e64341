/*
 * Carries the header details behind a message view (customer, subject, order and incident ids,
 * tags, time, channel, item and contact reason) and serializes them to and from a Parcel. The
 * CREATOR reads fields in the same order writeToParcel writes them, so adding or moving a field
 * means changing both sides together. The nullable Long is the one field guarded by a presence
 * flag, because a primitive long slot cannot express null.
 */
package com.miroro.glass.seller.messagecenter.ui.messageDetails.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import candidate.Candidate

data class MessageData(
    val customerName: String? = null,
    val customerSubject: String? = null,
    val poNumber: String? = null,
    val orderNumber: String? = null,
    val incidentId: String? = null,
    val incidentTags: List<String> = listOf(),
    val createdAt: Long? = null,
    val commType: String? = null,
    val itemId: String? = null,
    val itemTitle: String? = null,
    val contactReason: String? = null
) : Parcelable, Candidate {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(customerName)
            writeString(customerSubject)
            writeString(poNumber)
            writeString(orderNumber)
            writeString(incidentId)
            // The tag list is never null here, so writeStringList always writes a real list; the
            // reader's createStringArrayList()!! depends on that and would throw if the slot held
            // null.
            writeStringList(incidentTags)

            // Example: createdAt = null writes just 0, while createdAt = 42 writes 1 and then 42L;
            // the reader checks the int first to know whether a long follows.
            if (createdAt == null) { writeInt(0) } else {
                writeInt(1)
                writeLong(createdAt)
            }

            writeString(commType)
            writeString(itemId)
            writeString(itemTitle)
            writeString(contactReason)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Creator<MessageData> {
        override fun createFromParcel(parcel: Parcel): MessageData {
            // Each read mirrors one write above: five strings, the tag list, the flagged long,
            // then four strings.
            return MessageData(
                customerName = parcel.readString(),
                customerSubject = parcel.readString(),
                poNumber = parcel.readString(),
                orderNumber = parcel.readString(),
                incidentId = parcel.readString(),
                incidentTags = parcel.createStringArrayList()!!,
                createdAt = if (parcel.readInt() == 0) null else parcel.readLong(),
                commType = parcel.readString(),
                itemId = parcel.readString(),
                itemTitle = parcel.readString(),
                contactReason = parcel.readString()
            )
        }
        override fun newArray(size: Int): Array<MessageData?> = arrayOfNulls(size)
    }
}
