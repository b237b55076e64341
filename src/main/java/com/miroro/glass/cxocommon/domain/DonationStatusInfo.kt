/*
 * Parcels acceptDonation, subType and amount, writing the enum by its name and putting a 0/1
 * presence flag before each nullable field.
 */
package com.miroro.glass.cxocommon.domain

import cxo.fulfillment.DonationSubType
import android.os.Parcel
import android.os.Parcelable

data class DonationStatusInfo(
        val acceptDonation: Boolean = false,
        val subType: DonationSubType? = DonationSubType.UNKNOWN,
        val amount: Price? = null
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(if (acceptDonation) 1 else 0)
        if (subType == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The name is turned back into the enum with valueOf, which throws
            // IllegalArgumentException for a name the reading side's DonationSubType lacks.
            writeString(subType.name)
        }
        if (amount == null) {
            writeInt(0)
        } else {
            writeInt(1)
            amount.writeToParcel(this, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DonationStatusInfo> = DonationStatusInfoCreator()
    }

    class DonationStatusInfoCreator : Parcelable.Creator<DonationStatusInfo> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // Fields are read in write order and passed explicitly, so the constructor defaults
            // never apply: a null subType comes back as null, not UNKNOWN.
            DonationStatusInfo(
                    readInt() != 0,
                    if (readInt() != 0) DonationSubType.valueOf(readString()!!) else null,
                    if (readInt() != 0) Price.CREATOR.createFromParcel(this) else null
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<DonationStatusInfo>(size)
    }
}
