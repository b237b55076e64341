/*
 * Stores an id, a label and an optional labelV1 as three Parcel strings in a fixed order.
 */
package com.miroro.glass.autocarecenter.model.vehiclecrud

import android.os.Parcel
import android.os.Parcelable

data class ACCLabelEntry(
    val id: String,
    val label: String,
    val labelV1: String?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(id)
            writeString(label)
            writeString(labelV1)
        }
    }

    companion object CREATOR : Parcelable.Creator<ACCLabelEntry> {
        /**
         * id and label fall back to an empty string when null is read, while labelV1 keeps null,
         * so an absent labelV1 round-trips as null.
         */
        override fun createFromParcel(parcel: Parcel): ACCLabelEntry {
            return ACCLabelEntry(
                id = parcel.readString() ?: "",
                label = parcel.readString() ?: "",
                labelV1 = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ACCLabelEntry?> = arrayOfNulls(size)
    }
}
