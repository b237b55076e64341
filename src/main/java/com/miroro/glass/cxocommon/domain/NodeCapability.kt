package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable
import cxo.fulfillment.AccessPointType

/** A capability of a node, tied to an access point. */
data class NodeCapability(
    /** ID of the access point associated with the node */
    val accessPointId: String,

    /** Denote what type of access point the node is */
    val accessPointType: AccessPointType?,

    /** Assortment Node Id */
    val assortmentNodeId: String?,

    /** Denotes whether or not the associated node channel is active or not */
    val isActive: Boolean,

    /** Denotes whether or not the associated node is express service or not */
    val expressEnabled: Boolean,

    /** Time Zone id */
    val timeZone: String?
) : Parcelable {

    /** Creates a capability with empty fields and an unknown access point type */
    constructor() : this("", AccessPointType.UNKNOWN, "", false, false, null)

    override fun describeContents(): Int = 0

    /**
     * Field order must match createFromParcel exactly, since Parcel data carries no field names.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(accessPointId)
        // A null type is written as a single 0 flag; a present type as 1 followed by its enum
        // name, so renaming an AccessPointType constant breaks reading older parcels.
        accessPointType?.let {
            dest.writeInt(1)
            dest.writeString(it.name)
        } ?: run {
            dest.writeInt(0)
        }
        dest.writeString(assortmentNodeId)
        // Booleans go out as ints, 1 for true and 0 for false; the reader treats any non-zero
        // value as true.
        dest.writeInt(if (isActive) 1 else 0)
        dest.writeInt(if (expressEnabled) 1 else 0)
        dest.writeString(timeZone)
    }

    companion object {
        /** Creator implementation */
        @JvmField val CREATOR: Parcelable.Creator<NodeCapability> = Creator()
    }

    /** Parcelable creator */
    class Creator : Parcelable.Creator<NodeCapability> {

        /**
         * The reader checks the presence flag before reading the enum name, so a 0 flag consumes
         * only one int and yields a null type.
         */
        override fun createFromParcel(source: Parcel): NodeCapability =
            NodeCapability(
                source.readString()!!,
                if (source.readInt() == 0) null else AccessPointType.valueOf(source.readString()!!),
                source.readString(),
                source.readInt() != 0,
                source.readInt() != 0,
                source.readString()
            )

        override fun newArray(size: Int): Array<NodeCapability?> = arrayOfNulls(size)
    }
}
