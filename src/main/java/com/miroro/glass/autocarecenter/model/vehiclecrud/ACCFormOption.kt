/*
 * Carries an option's id, value and label as three strings, written and read back in that order,
 * with a null read turned into an empty string.
 */
package com.miroro.glass.autocarecenter.model.vehiclecrud

import android.os.Parcel
import android.os.Parcelable

data class ACCFormOption(
    val id: String,
    val value: String,
    val label: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(id)
            writeString(value)
            writeString(label)
        }
    }

    companion object CREATOR : Parcelable.Creator<ACCFormOption> {
        /**
         * The named arguments are evaluated in the order they are written, so the three readString
         * calls match writeToParcel's order.
         */
        override fun createFromParcel(parcel: Parcel): ACCFormOption {
            return ACCFormOption(
                id = parcel.readString() ?: "",
                value = parcel.readString() ?: "",
                label = parcel.readString() ?: ""
            )
        }

        override fun newArray(size: Int): Array<ACCFormOption?> = arrayOfNulls(size)
    }
}
