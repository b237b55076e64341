/*
 * Parcels a DonationType and a list of CurrentOrganizations. The type is written as a presence
 * flag plus its enum name, and the list as its size followed by each element.
 */
package com.miroro.glass.cxocommon.domain

import cxo.fulfillment.DonationType
import android.os.Parcel
import android.os.Parcelable

data class Donations(
        val type: DonationType? = DonationType.UNKNOWN,
        val currentOrganizations: List<CurrentOrganizations> = emptyList()
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        if (type == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeString(type.name)
        }
        // The list is never null, so only its size is written; an empty list writes 0 and nothing
        // after it.
        writeInt(currentOrganizations.size)
        currentOrganizations.forEach { it.writeToParcel(this, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Donations> = DonationsCreator()
    }

    class DonationsCreator : Parcelable.Creator<Donations> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // Fields are read in write order. valueOf throws for a name DonationType does not
            // know, and a null type stays null instead of taking the UNKNOWN default.
            val type = if (readInt() != 0) DonationType.valueOf(readString()!!) else null
            val size = readInt()
            val currentOrganizations = ArrayList<CurrentOrganizations>(size)
            repeat(size) { currentOrganizations.add(CurrentOrganizations.CREATOR.createFromParcel(this)) }
            Donations(
                    type,
                    currentOrganizations
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<Donations>(size)
    }
}
