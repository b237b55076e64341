/*
 * Holds a store id and an inferred store id, both defaulting to empty strings, and copies them
 * through an Android Parcel as two strings in a fixed order.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PreferredStore(
        val storeId: String = "",
        val inferredStoreId: String = "",
) : Parcelable {
    override fun describeContents() = 0

    public override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.storeId)
        parcel.writeString(this.inferredStoreId)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<PreferredStore> = object :
                Parcelable.Creator<PreferredStore> {
            // Reads in the same order writeToParcel wrote; the !! holds for parcels written by
            // writeToParcel, since both properties are non-null.
            override fun createFromParcel(parcel: Parcel): PreferredStore = PreferredStore(
                parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<PreferredStore?> = arrayOfNulls(size)
        }
    }
}
