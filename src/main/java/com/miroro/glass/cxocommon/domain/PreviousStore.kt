/*
 * Holds a previous store's id, access point id and postal code, all required and without defaults,
 * and parcels them as three strings.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PreviousStore(
        val storeId: String,
        val accessPointId: String,
        val postalCode: String,
) : Parcelable {
    override fun describeContents() = 0

    public override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.storeId)
        parcel.writeString(this.accessPointId)
        parcel.writeString(this.postalCode)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<PreviousStore> = object :
                Parcelable.Creator<PreviousStore> {
            // Arguments are evaluated left to right, so the three reads match the write order in
            // writeToParcel; a parcel holding null strings makes the !! throw.
            override fun createFromParcel(parcel: Parcel): PreviousStore = PreviousStore(
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<PreviousStore?> = arrayOfNulls(size)
        }
    }
}
