/*
 * Moves defaultCharityEIN and a list of Donation records through an Android Parcel, storing the
 * list as its size followed by each record in order.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable

data class DonationList(val defaultCharityEIN: String, val donationList: List<Donation>) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(defaultCharityEIN)
        // The count tells the reader how many Donation records follow; two donations give 2 and
        // then two records.
        writeInt(donationList.size)
        donationList.forEach { it.writeToParcel(this, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DonationList> = DonationListCreator()
    }

    class DonationListCreator : Parcelable.Creator<DonationList> {
        override fun createFromParcel(parcel: Parcel): DonationList = with(parcel) {
            // The non-null assertion throws if the string read back is null, but writeToParcel
            // always writes a non-null value here.
            val defaultCharityEIN = readString()!!
            val size = readInt()
            val donationList = ArrayList<Donation>(size)
            repeat(size) { donationList.add(Donation.CREATOR.createFromParcel(this)) }
            DonationList(
                    defaultCharityEIN,
                    donationList
            )
        }

        override fun newArray(size: Int): Array<DonationList?> = arrayOfNulls(size)
    }
}
