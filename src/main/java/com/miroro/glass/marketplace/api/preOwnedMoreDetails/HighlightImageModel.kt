/*
 * Holds a highlight image's height, source and width as strings and parcels them in that fixed
 * order. createFromParcel must read in the same order, and any null string throws
 * NullPointerException there through the !! operator.
 */
package com.miroro.glass.marketplace.api.preOwnedMoreDetails

import android.os.Parcel
import android.os.Parcelable

data class HighlightImageModel(
    val height: String,
    val src: String,
    val width: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(height)
        parcel.writeString(src)
        parcel.writeString(width)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<HighlightImageModel> {
        override fun createFromParcel(parcel: Parcel): HighlightImageModel {
            return HighlightImageModel(
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<HighlightImageModel?>(size)
    }
}
