/*
 * Copies a donation choice through an Android Parcel. Nullable fields get a 0/1 presence flag,
 * booleans travel as ints, and amount and charityOfChoice are nested through their own Parcelable
 * code. createFromParcel reads everything in exactly the write order.
 */
package com.miroro.glass.cxocommon.domain

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class DonationDetails(val acceptDonation: Boolean?, val charityEIN: String?, val charityName: String?, val amount: Price, val isCharitySelected: Boolean, val charityOfChoice: CharityOfChoiceDetails?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // acceptDonation takes one or two ints: null writes 0, true writes 1 then 1, and false
        // writes 1 then 0.
        if (acceptDonation != null) {
            writeInt(1)
            writeInt(if (acceptDonation) 1 else 0)
        } else {
            writeInt(0)
        }

        writeString(charityEIN)
        writeString(charityName)
        // amount is non-null, so it is written without a flag and read back with Price.CREATOR.
        amount.writeToParcel(parcel, flags)
        writeInt(if (isCharitySelected) 1 else 0)

        // Same flag scheme as acceptDonation; on read, a flag of 0 gives null.
        if (charityOfChoice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            charityOfChoice.writeToParcel(this, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DonationDetails> = DonationDetailsCreator()
    }

    class DonationDetailsCreator : Parcelable.Creator<DonationDetails> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            DonationDetails(
                    if (readInt() == 0) null else readInt() != 0,
                    readString(),
                    readString(),
                    Price.CREATOR.createFromParcel(parcel),
                    readInt() != 0,
                    if (readInt() == 0) null else parcelableCreator<CharityOfChoiceDetails>().createFromParcel(this)
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<DonationDetails>(size)
    }
}
