/*
 * Describes one access point of a node and parcels it as three strings, with the enum stored by
 * its name.
 */
package com.miroro.glass.item.api.model

import android.os.Parcel
import android.os.Parcelable
import elsatra.PacAccessPointType

data class PacNodeCapability(
    val accessPointId: String,
    val accessPointType: PacAccessPointType,
    val assortmentNodeId: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PacNodeCapability> = PacNodeCapabilityCreator()
    }

    /**
     * The no-argument form fills every field with a default and uses PacAccessPointType.UNKNOWN
     * for the type.
     */
    constructor() : this("", PacAccessPointType.UNKNOWN, "")

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(accessPointId)
        dest.writeString(accessPointType.name)
        dest.writeString(assortmentNodeId)
    }

    class PacNodeCapabilityCreator : Parcelable.Creator<PacNodeCapability> {
        /**
         * Reads follow the write order. A null accessPointId, or an enum name that
         * PacAccessPointType.valueOf does not know, makes creation throw.
         */
        override fun createFromParcel(source: Parcel): PacNodeCapability = PacNodeCapability(
            source.readString()!!,
            PacAccessPointType.valueOf(source.readString()!!),
            source.readString()
        )

        override fun newArray(size: Int): Array<PacNodeCapability?> = arrayOfNulls(size)
    }
}
