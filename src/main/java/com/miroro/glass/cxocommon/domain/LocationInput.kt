/*
 * Carries a postal code plus optional lists of access and node types between Android components as
 * a Parcelable. Each list is written as a presence flag, its size and its entries' names. The
 * creator reads the same sequence back and turns each name into its constant with valueOf, so the
 * write order and read order must match exactly.
 */
package com.miroro.glass.cxocommon.domain

import fulfillment.AccessType
import fulfillment.NodeType
import android.os.Parcel
import android.os.Parcelable

data class LocationInput(
    val postalCode: String? = null,
    val accessTypes: List<AccessType>? = null,
    val nodeTypes: List<NodeType>? = null
) : Parcelable {
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<LocationInput> {
            // A name that matches no constant makes valueOf throw IllegalArgumentException, and a
            // null string makes the !! throw, so both sides need the same constant names.
            override fun createFromParcel(parcel: Parcel) = LocationInput(
                postalCode = parcel.readString(),
                accessTypes = if (parcel.readInt() != 0) parcel.readInt().let { size ->
                    (0 until size).map { AccessType.valueOf(parcel.readString()!!) }
                } else null,
                nodeTypes = if (parcel.readInt() != 0) parcel.readInt().let { size ->
                    (0 until size).map { NodeType.valueOf(parcel.readString()!!) }
                } else null
            )

            override fun newArray(size: Int) = arrayOfNulls<LocationInput>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The postal code comes first because the creator reads it before either list.
        parcel.writeString(postalCode)
        // A list is written as a presence flag, then its size and the names of its entries.
        if (accessTypes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(accessTypes.size)
            // Writing names rather than ordinals ties the parcel to the constant names, not to
            // their declaration order.
            accessTypes.forEach { parcel.writeString(it.name) }
        }
        if (nodeTypes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(nodeTypes.size)
            nodeTypes.forEach { parcel.writeString(it.name) }
        }
    }
}
