/*
 * Wraps the text body of a message and reads or writes it as a single nullable string in a Parcel.
 */
package com.miroro.glass.seller.messagecenter.ui.messageDetails.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

data class MessageInfo(
    val textMessage: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // Message writes this same single string inline, so the layout here must stay one
            // string.
            writeString(textMessage)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Creator<MessageInfo> {
        override fun createFromParcel(parcel: Parcel): MessageInfo {
            return MessageInfo(
                textMessage = parcel.readString()
            )
        }
        override fun newArray(size: Int): Array<MessageInfo?> = arrayOfNulls(size)
    }
}
