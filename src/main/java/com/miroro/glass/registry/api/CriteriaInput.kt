/*
 * Bundles a list of price ranges with an optional gift status filter and an optional sort order so
 * they can be passed in a Parcel. Each nullable part is preceded by a 0 or 1 presence flag. When
 * present, the part writes itself through its own writeToParcel, and the creator reads it back
 * through that type's CREATOR in the same order.
 */
package com.miroro.glass.registry.api

import android.os.Parcel
import android.os.Parcelable

data class CriteriaInput(
    val priceRange: List<String>,
    val giftStatus: FilterType?,
    val sortOrder: SortOrder?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // The price list is written first, and the creator must read it first.
        parcel.writeStringList(priceRange)

        if(giftStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested layout is whatever FilterType writes, so it has to match what
            // FilterType.CREATOR reads.
            giftStatus.writeToParcel(parcel, flags)
        }

        if(sortOrder == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            sortOrder.writeToParcel(parcel, flags)
        }

    }

    override fun describeContents(): Int { return 0 }

    class CriteriaInputCreator : Parcelable.Creator<CriteriaInput> {

        override fun createFromParcel(parcel: Parcel): CriteriaInput? {

            // The !! throws if the parcel yields a null list.
            val priceRange = parcel.createStringArrayList()!!

            // A flag of 0 means the writer stored nothing more for this field; any other value
            // means a FilterType follows.
            val giftStatus = if(parcel.readInt() == 0) {
                null
            } else {
                FilterType.CREATOR.createFromParcel(parcel)
            }

            // The same flag rule applies to the sort order, which is read only after the gift
            // status so the positions line up.
            val sortOrder = if(parcel.readInt() == 0) {
                null
            } else {
                SortOrder.CREATOR.createFromParcel(parcel)
            }

            return CriteriaInput(priceRange, giftStatus, sortOrder)
        }

        override fun newArray(size: Int): Array<CriteriaInput?> { return arrayOfNulls(size) }

    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CriteriaInput> = CriteriaInputCreator()
    }

}
