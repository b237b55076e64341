/*
 * Holds a page number and a page size, with a generated Moshi adapter and a Parcel form of two
 * ints.
 */
package com.miroro.glass.registry.api

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class PaginationInfo(
    val page: Int,
    val pageSize: Int
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(page)
        parcel.writeInt(pageSize)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaginationInfo> = object : Parcelable.Creator<PaginationInfo> {
            override fun createFromParcel(parcel: Parcel): PaginationInfo {
                // Reads the two ints in the order writeToParcel wrote them, page first; named
                // arguments are evaluated in written order, so swapping these lines would swap the
                // values.
                return PaginationInfo(
                    page = parcel.readInt(),
                    pageSize = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<PaginationInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
