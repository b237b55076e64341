/*
 * Holds one optional header string that can be parsed from JSON and passed through an Android
 * Parcel, where it is written and read as a single string.
 */
package com.miroro.glass.seller.home.service

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

/**
 * Header text item for the home UI<br></br>
 */
@JsonClass(generateAdapter = true)
data class HomeHeaderItem(val headerText: String?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(headerText)
    }

    /**
     * Reads back exactly the one string that writeToParcel writes, so a null header round-trips as
     * null.
     */
    companion object CREATOR : Parcelable.Creator<HomeHeaderItem> {
        override fun createFromParcel(parcel: Parcel): HomeHeaderItem {
            return HomeHeaderItem(parcel.readString())
        }

        override fun newArray(size: Int): Array<HomeHeaderItem?> {
            return arrayOfNulls(size)
        }
    }
}
