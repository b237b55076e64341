/*
 * Parcels a program id with an optional payment-requirement flag. writeToParcel writes the id,
 * then a presence int and, only when present, the boolean as an int. CREATOR reads that same
 * sequence back, so both sides must change together.
 */
package com.miroro.glass.membership.model.plan

import android.os.Parcel
import android.os.Parcelable

data class WalmartPlusPlanProgram(
    val programId: String,
    val requiresPaymentId: Boolean?
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcelOut: Parcel, flags: Int) {
        parcelOut.writeString(programId)
        // A leading int flags whether the nullable value follows.
        if (requiresPaymentId != null) {
            parcelOut.writeInt(1)
            // Booleans travel as ints, 1 for true and 0 for false. So false yields the pair 1, 0,
            // while null yields a lone 0.
            parcelOut.writeInt(if (requiresPaymentId) 1 else 0)
        } else {
            parcelOut.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WalmartPlusPlanProgram> =
            object : Parcelable.Creator<WalmartPlusPlanProgram> {
                override fun createFromParcel(parcel: Parcel): WalmartPlusPlanProgram {
                    // The !! throws NullPointerException if the id string reads back as null.
                    return WalmartPlusPlanProgram(
                        parcel.readString()!!,
                        if (parcel.readInt() != 0) parcel.readInt() != 0 else null
                    )
                }

                override fun newArray(size: Int): Array<WalmartPlusPlanProgram?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
