/*
 * Parcelable holder of four optional strings, each defaulting to null, also marked for a generated
 * Moshi adapter.
 */
package com.miroro.glass.membership.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RxDiscount(
    val bin: String? = null,
    val pcn: String? = null,
    val group: String? = null,
    val memberId: String? = null
) : Parcelable {

    /**
     * Fields are written in declaration order, and createFromParcel reads them back in that same
     * order; changing one side without the other shifts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bin)
        parcel.writeString(pcn)
        parcel.writeString(group)
        parcel.writeString(memberId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RxDiscount> {
        override fun createFromParcel(parcel: Parcel) = RxDiscount(
            bin = parcel.readString(),
            pcn = parcel.readString(),
            group = parcel.readString(),
            memberId = parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<RxDiscount>(size)

    }
}
