/*
 * Holds a single message entry (sender, creation time, text, status, id, channel, delivery error
 * code) and flattens it into an Android Parcel. writeToParcel and the CREATOR companion have to
 * agree field by field, because the reader pulls values back in exactly the order the writer
 * pushed them. The nested text is preceded by an int flag, 0 for null and 1 for present.
 */
package com.miroro.glass.seller.messagecenter.ui.messageDetails.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import candidate.Candidate

data class Message(
    val fromName: String? = null,
    val createdAt: String? = null,
    val message: MessageInfo? = null,
    val status: String = "",
    val messageId: String = "",
    val commType: String? = null,
    val deliveryErrorCode: String? = null
) : Parcelable, Candidate {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(fromName)
            writeString(createdAt)

            if (message == null) { writeInt(0) } else {
                writeInt(1)
                // Only the text string is written, which lines up with
                // MessageInfo.createFromParcel reading exactly one string, so the nested object
                // round-trips without calling its own writer.
                writeString(message.textMessage)
            }

            writeString(status)
            writeString(messageId)
            writeString(commType)
            writeString(deliveryErrorCode)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Creator<Message> {
        override fun createFromParcel(parcel: Parcel): Message {
            // The flag is read before deciding whether to decode a MessageInfo; status and
            // messageId fall back to an empty string so their non-null fields always get a value.
            return Message(
                fromName = parcel.readString(),
                createdAt = parcel.readString(),
                message = if (parcel.readInt() == 0) null else MessageInfo.CREATOR.createFromParcel(parcel),
                status = parcel.readString() ?: "",
                messageId = parcel.readString() ?: "",
                commType = parcel.readString(),
                deliveryErrorCode = parcel.readString()
            )
        }
        override fun newArray(size: Int): Array<Message?> = arrayOfNulls(size)
    }
}
