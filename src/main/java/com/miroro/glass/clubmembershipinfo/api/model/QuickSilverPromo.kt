/*
 * Pairs a required slot name with optional promo data and parcels them as the name string followed
 * by a flag and, when present, the nested QuickSilverPromoDataInfo fields. CREATOR reads these
 * back in that order.
 */
package com.miroro.glass.clubmembershipinfo.api.model

import android.os.Parcel
import android.os.Parcelable

data class QuickSilverPromo(
    val slotName: String,
    val quickSilverPromoDataInfo: QuickSilverPromoDataInfo?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(slotName)
        // 0 marks a missing data info, 1 a present one
        if (quickSilverPromoDataInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            quickSilverPromoDataInfo.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<QuickSilverPromo> {

        override fun createFromParcel(parcel: Parcel): QuickSilverPromo {
            // The !! throws if the parcel holds a null string where slotName is expected, which
            // keeps the non-null property type. writeToParcel always writes a non-null name here.
            return QuickSilverPromo(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else QuickSilverPromoDataInfo.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<QuickSilverPromo?> {
            return arrayOfNulls(size)
        }
    }
}
