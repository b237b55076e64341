/*
 * A data class of three non-null strings that default to empty, parcelled in declaration order.
 * createFromParcel asserts that each string it reads is non-null, which holds for any parcel
 * written by writeToParcel because none of the fields can be null.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable

data class TempoImage(
    val src: String = "",
    val assetName: String = "",
    val assetId: String = "",
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(src)
        dest.writeString(assetName)
        dest.writeString(assetId)
    }

    companion object CREATOR : Parcelable.Creator<TempoImage> {
        override fun createFromParcel(parcel: Parcel): TempoImage {
            // The three reads follow the write order of src, assetName and assetId.
            return TempoImage(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TempoImage?> {
            return arrayOfNulls(size)
        }
    }
}
