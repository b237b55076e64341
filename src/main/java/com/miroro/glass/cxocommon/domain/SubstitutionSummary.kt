/*
 * Holds whether any item is eligible for substitution, an optional allow-substitution flag, and an
 * optional substitute count. It is passed between Android components as a Parcelable and has no
 * JSON annotation. writeToParcel and CREATOR must agree on one int sequence. The required Boolean
 * takes one int, and each nullable field takes a presence flag followed by its value.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable

data class SubstitutionSummary(
    val hasSubstitutionEligibleItem: Boolean,
    val allowSubstitutionForOrder: Boolean?,
    val substituteItemCount: Int?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(if (hasSubstitutionEligibleItem) 1 else 0)
            if (allowSubstitutionForOrder == null) writeInt(0) else {
                writeInt(1)
                writeInt(if (allowSubstitutionForOrder) 1 else 0)
            }
            // A count of 0 is written as 1,0, while null is written as a lone 0, so the two stay
            // distinct. For example, eligible true, allow false and count 3 produce the ints 1, 1,
            // 0, 1, 3.
            if (substituteItemCount == null) writeInt(0) else {
                writeInt(1)
                writeInt(substituteItemCount)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubstitutionSummary> = object :
            Parcelable.Creator<SubstitutionSummary> {
            // Kotlin evaluates named arguments in the order they are written, so these readInt
            // calls consume ints in the same sequence writeToParcel produced them.
            override fun createFromParcel(parcel: Parcel): SubstitutionSummary {
                return SubstitutionSummary(
                    hasSubstitutionEligibleItem = parcel.readInt() != 0,
                    allowSubstitutionForOrder = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    substituteItemCount = if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<SubstitutionSummary?> = arrayOfNulls(size)
        }
    }
}
