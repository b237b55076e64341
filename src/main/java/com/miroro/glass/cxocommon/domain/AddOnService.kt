/*
 * Holds an add-on service's type, title, optional subtitle and groups, read from JSON by Moshi and
 * passed between Android components as a Parcelable whose read order mirrors its write order.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable
import cxo.fulfillment.AddOnServiceType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddOnService(
    val serviceType: AddOnServiceType = AddOnServiceType.UNKNOWN,
    val serviceTitle: String,
    val serviceSubTitle: String?,
    val groups: List<AddOnServiceGroup> = emptyList()
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AddOnService> {
            // Fields are read in exactly the order writeToParcel writes them. The type comes back
            // by enum name, so a name unknown to AddOnServiceType makes valueOf throw, and a null
            // title fails the !! check.
            override fun createFromParcel(parcel: Parcel) = AddOnService(
                serviceType = AddOnServiceType.valueOf(parcel.readString()!!),
                serviceTitle = parcel.readString()!!,
                serviceSubTitle = parcel.readString(),
                groups = parcel.readInt().let { size ->
                    ArrayList<AddOnServiceGroup>(size).apply {
                        // Each group is rebuilt by AddOnServiceGroup's creator, which must consume
                        // exactly what its writeToParcel wrote, or every later read shifts.
                        repeat(size) { add(AddOnServiceGroup.CREATOR.createFromParcel(parcel)) }
                    }
                }
            )

            override fun newArray(size: Int) = arrayOfNulls<AddOnService>(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(target: Parcel, flags: Int) = with(target) {
        writeString(serviceType.name)
        writeString(serviceTitle)
        writeString(serviceSubTitle)
        // The list is written as its size followed by each element.
        writeInt(groups.size)
        for (group in groups) {
            group.writeToParcel(target, flags)
        }
    }
}
