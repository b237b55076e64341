/*
 * Holds the cursors for the next and previous page and passes them through an Android Parcel;
 * either cursor may be null.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable

data class PageInfo(
    val nextPageCursor: String?,
    val prevPageCursor: String?
) : Parcelable {

    constructor() : this(null, null)

    /**
     * Reads the next cursor before the previous one, the same order writeToParcel uses; nulls come
     * back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nextPageCursor)
        parcel.writeString(prevPageCursor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PageInfo> {
        override fun createFromParcel(parcel: Parcel): PageInfo {
            return PageInfo(parcel)
        }

        override fun newArray(size: Int): Array<PageInfo?> {
            return arrayOfNulls(size)
        }
    }
}
