/*
 * Holds an optional entry point name that defaults to UNKNOWN. It can be written to a Parcel, and
 * its generated Moshi adapter converts it to and from JSON.
 */
package com.miroro.glass.membership.model.signup

import com.squareup.moshi.JsonClass
import enums.EntryPointName
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class EntryPoint(
    val entryPointName: EntryPointName? = EntryPointName.UNKNOWN
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading int flag marks presence: 0 stands for null and nothing follows it, while 1 is
        // followed by the enum's name.
        if (entryPointName == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(entryPointName.name)
        }
    }

    companion object CREATOR : Parcelable.Creator<EntryPoint> {
        override fun createFromParcel(parcel: Parcel): EntryPoint {
            // The flag is read first and decides whether a string follows. A flag of 0 rebuilds
            // null, not the UNKNOWN default.
            return EntryPoint(
                entryPointName = if (parcel.readInt() == 0) null else EntryPointName.valueOf(
                    parcel.readString() as String
                )
            )
        }

        override fun newArray(size: Int): Array<EntryPoint?> {
            return arrayOfNulls(size)
        }
    }
}
