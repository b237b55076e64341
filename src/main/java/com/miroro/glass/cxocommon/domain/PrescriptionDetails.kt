/*
 * Holds a single prescription eligibility flag, false by default, and parcels it as an int.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrescriptionDetails(
    val isEligible: Boolean = false
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isEligible) 1 else 0)
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up
     * for Parcelable types.
     */
    companion object CREATOR : Parcelable.Creator<PrescriptionDetails> {
        override fun createFromParcel(source: Parcel): PrescriptionDetails {
            // Any nonzero int reads back as true, while writeToParcel only writes 1 or 0.
            return PrescriptionDetails(source.readInt() != 0)
        }

        override fun newArray(size: Int) = arrayOfNulls<PrescriptionDetails>(size)
    }
}
