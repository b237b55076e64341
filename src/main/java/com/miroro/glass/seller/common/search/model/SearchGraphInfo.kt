/*
 * Carries a start index, a page size, an optional Bundle and an optional graph name, parceled as
 * two ints, then the bundle, then the string.
 */
package com.miroro.glass.seller.common.search.model

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

class SearchGraphInfo(
    val startIndex: Int = 0,
    val pageSize: Int = 0,
    val bundle: Bundle? = null,
    val graphName: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(startIndex)
        parcel.writeInt(pageSize)
        parcel.writeBundle(bundle)
        parcel.writeString(graphName)
    }

    companion object CREATOR : Parcelable.Creator<SearchGraphInfo> {
        override fun createFromParcel(parcel: Parcel): SearchGraphInfo {
            // The reads run left to right to match the write order; a null bundle or graphName
            // written above is read back as null.
            return SearchGraphInfo(parcel.readInt(), parcel.readInt(), parcel.readBundle(SearchGraphInfo::class.java.classLoader), parcel.readString())
        }

        override fun newArray(size: Int): Array<SearchGraphInfo?> {
            return arrayOfNulls(size)
        }
    }
}
