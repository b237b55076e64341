/*
 * Holds a labelled group of item ids along with a count and a second id list. It passes between
 * Android components as a Parcelable, and Moshi's generated adapter gives it its JSON form.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NonAffirmGroup(
    val label: String,
    val collapsedItemIds: List<String>,
    val itemCount: Int,
    val itemIds: List<String>
) : Parcelable {
    /**
     * Reads the fields in the exact order writeToParcel writes them. A null string or list read
     * back throws through the !! assertions.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        parcel.readInt(),
        parcel.createStringArrayList()!!
    )

    /**
     * Any change to this write order needs the same change in the Parcel constructor above.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeStringList(collapsedItemIds)
        parcel.writeInt(itemCount)
        parcel.writeStringList(itemIds)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NonAffirmGroup> {
        override fun createFromParcel(parcel: Parcel): NonAffirmGroup {
            return NonAffirmGroup(parcel)
        }

        override fun newArray(size: Int): Array<NonAffirmGroup?> {
            return arrayOfNulls(size)
        }
    }
}
