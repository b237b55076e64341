/*
 * Groups seller groups under an optional delivery date, with JSON handled by a generated Moshi
 * adapter and Parcel support written by hand. The parcel holds the date, then the group count,
 * then each ServiceSellerGroup as written by its own writeToParcel. CREATOR reads these back in
 * the same order.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class ServiceSlaGroup(
    val deliveryDate: String? = null,
    val sellerGroups: List<ServiceSellerGroup> = listOf()
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deliveryDate)
        // The list is written as its size followed by the bare elements.
        parcel.writeInt(sellerGroups.size)
        for (group in sellerGroups) {
            group.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ServiceSlaGroup> {
        override fun createFromParcel(parcel: Parcel): ServiceSlaGroup {
            // The date is nullable, so a null written by writeToParcel is kept as null here.
            val deliveryDate = parcel.readString()
            val groupCount = parcel.readInt()
            val sellerGroups = ArrayList<ServiceSellerGroup>(groupCount)
            // The loop runs groupCount times, so a count of zero leaves the list empty.
            repeat(groupCount) {
                sellerGroups.add(ServiceSellerGroup.CREATOR.createFromParcel(parcel))
            }
            return ServiceSlaGroup(deliveryDate, sellerGroups)
        }

        override fun newArray(size: Int): Array<ServiceSlaGroup?> {
            return arrayOfNulls(size)
        }
    }
}
