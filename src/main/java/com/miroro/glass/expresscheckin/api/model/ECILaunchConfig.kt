/*
 * Parcelable holder for a launch intent and optional order and store ids, written and read back
 * field by field in one fixed order.
 */
package com.miroro.glass.expresscheckin.api.model

import android.os.Parcel
import android.os.Parcelable
import checkin.LaunchIntent

data class ECILaunchConfig(
    val intent: LaunchIntent?,
    val orderId: String?,
    val storeId: String?
): Parcelable {
    constructor() : this(
        null,
        null,
        null
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 1 or 0 marks whether the enum follows, stored by its name; createFromParcel
        // reads the flag first and calls valueOf only when the flag is not 0.
        intent?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)

        parcel.writeString(orderId)
        parcel.writeString(storeId)
    }

    companion object CREATOR : Parcelable.Creator<ECILaunchConfig> {
        override fun createFromParcel(parcel: Parcel) = ECILaunchConfig(
            parcel.readInt().let { if (it == 0) null else LaunchIntent.valueOf(parcel.readString()!!) },
            parcel.readString(),
            parcel.readString()
        )
        override fun newArray(size: Int) = arrayOfNulls<ECILaunchConfig>(size)
    }
}
