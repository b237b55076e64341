/*
 * Holds a nullable message id and title and parcels them as two strings, keeping nulls as nulls on
 * read.
 */
package com.miroro.glass.autocarecenter.model.vehiclecrud

import android.os.Parcel
import android.os.Parcelable

data class ACCMessage(
    val id: String?,
    val title: String?
) : Parcelable {
    /**
     * Builds a message with both fields null.
     */
    constructor() : this(id = null, title = null)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(id)
            writeString(title)
        }
    }

    companion object CREATOR : Parcelable.Creator<ACCMessage> {
        override fun createFromParcel(parcel: Parcel): ACCMessage {
            return ACCMessage(
                id = parcel.readString(),
                title = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ACCMessage?> = arrayOfNulls(size)
    }
}
