/*
 * Describes one pickup option, with a selection flag, fulfillment type, access mode, access type
 * and access point id, and parcels it field by field in a fixed order that createFromParcel and
 * writeToParcel must share.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonClass
import fulfillment.AccessType
import fulfillment.AccessMode
import cxo.fulfillment.FulfillmentOption
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class PickupChoice(val isSelected: Boolean = false,
                        val fulfillmentType: FulfillmentOption = FulfillmentOption.UNKNOWN,
                        val accessMode: AccessMode = AccessMode.UNKNOWN,
                        val accessType: AccessType = AccessType.UNKNOWN,
                        val accessPointId: String = ""): Parcelable {

    companion object CREATOR: Parcelable.Creator<PickupChoice> {
        /**
         * Enums travel as their name strings and come back through valueOf, which throws
         * IllegalArgumentException if the reading side has no constant with that name.
         */
        override fun createFromParcel(parcel: Parcel) = PickupChoice(
            isSelected = parcel.readInt() != 0,
            fulfillmentType = FulfillmentOption.valueOf(checkNotNull(parcel.readString())),
            accessMode = AccessMode.valueOf(checkNotNull(parcel.readString())),
            accessType = AccessType.valueOf(checkNotNull(parcel.readString())),
            accessPointId = checkNotNull(parcel.readString()),
        )

        override fun newArray(size: Int): Array<PickupChoice?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with (dest) {
            // The Boolean is sent as an int, 1 for true, and any nonzero value reads back as true.
            writeInt(if (isSelected) 1 else 0)
            writeString(fulfillmentType.name)
            writeString(accessMode.name)
            writeString(accessType.name)
            writeString(accessPointId)
        }
    }
}
