/*
 * Holds the list of QuickSilverPromo entries and parcels it as a count followed by each promo's
 * fields. CREATOR reads the count and then rebuilds that many promos in their original order.
 */
package com.miroro.glass.clubmembershipinfo.api.model

import android.os.Parcel
import android.os.Parcelable

data class SlotMessagesInfo(
    val quickSilverPromo: List<QuickSilverPromo>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // the list size goes first, then each promo
        parcel.writeInt(quickSilverPromo.size)
        val promoIterator = quickSilverPromo.iterator()

        while (promoIterator.hasNext()) {
            promoIterator.next().writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<SlotMessagesInfo> {

        override fun createFromParcel(parcel: Parcel): SlotMessagesInfo {
            val size = parcel.readInt()
            // Capacity is preset from the count; with a count of 0 the loop below never runs and
            // the result is an empty list.
            val promos = ArrayList<QuickSilverPromo>(size)
            var i = 0
            while (i != size) {
                // Each promo read consumes its own name, flag and nested data, so the next
                // iteration starts at the following promo.
                promos.add(QuickSilverPromo.CREATOR.createFromParcel(parcel))
                i++
            }
            return SlotMessagesInfo(promos)
        }

        override fun newArray(size: Int): Array<SlotMessagesInfo?> {
            return arrayOfNulls(size)
        }
    }
}
