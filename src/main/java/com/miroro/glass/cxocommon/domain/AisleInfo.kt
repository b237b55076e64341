/*
 * Holds an optional zone, aisle number and section, serialized to JSON by a generated Moshi
 * adapter and to a Parcel in field order.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable
import app.assist.ParcelIntegerWriter
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AisleInfo(
    val zone: String? = null,
    val aisle: Int? = null,
    val section: String? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(zone)
        // An int flag of 0 marks a null aisle; otherwise flag 1 and the number follow, and
        // createFromParcel reads them back in that order.
        if (aisle == null) parcel.writeInt(0)
        else ParcelIntegerWriter.write(parcel, 1, aisle)
        parcel.writeString(section)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AisleInfo> {
        override fun createFromParcel(parcel: Parcel): AisleInfo {
            return AisleInfo(
                zone = parcel.readString(),
                aisle = if (parcel.readInt() == 0) null else parcel.readInt(),
                section = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AisleInfo?> {
            return arrayOfNulls(size)
        }
    }
}
