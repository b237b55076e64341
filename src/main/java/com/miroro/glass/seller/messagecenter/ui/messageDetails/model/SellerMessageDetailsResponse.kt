/*
 * Bundles a message header with its list of messages and serializes both into a Parcel. Unlike the
 * other models, it delegates to the nested writeToParcel and CREATOR methods rather than writing
 * fields inline. The header and each list element carry their own 0/1 presence flag, since the
 * list may hold null entries.
 */
package com.miroro.glass.seller.messagecenter.ui.messageDetails.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

data class SellerMessageDetailsResponse(
    val messageData: MessageData? = null,
    val messageList: List<Message?> = listOf()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            if (messageData == null) {
                writeInt(0)
            } else {
                writeInt(1)
                messageData.writeToParcel(parcel, flags)
            }

            // Example: [m, null] writes 2, then 1 followed by m's fields, then 0.
            writeInt(messageList.size)
            for (message in messageList) {
                if (message == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    message.writeToParcel(parcel, flags)
                }
            }
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Creator<SellerMessageDetailsResponse> {
        override fun createFromParcel(parcel: Parcel): SellerMessageDetailsResponse {
            return SellerMessageDetailsResponse(
                messageData = if (parcel.readInt() == 0) null else MessageData.CREATOR.createFromParcel(parcel),
                messageList = List(parcel.readInt()) {
                    if (parcel.readInt() == 0) null else Message.CREATOR.createFromParcel(parcel)
                }
            )
        }
        override fun newArray(size: Int): Array<SellerMessageDetailsResponse?> = arrayOfNulls(size)
    }
}
