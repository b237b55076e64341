/*
 * Carries the data for the Bad Split nudge and flattens it into a Parcel by hand. writeToParcel
 * and ParcelCreator.createFromParcel must keep the same field order, since a Parcel stores values
 * only by position. CREATOR is the field that Android's Parcelable machinery looks up.
 */
package com.miroro.glass.ui.shared

import android.os.Parcel
import android.os.Parcelable
import java.time.ZonedDateTime
import kotlinx.parcelize.parcelableCreator

/**
 * Parcelable data class containing necessary information for Bad Split nudge.
 */
data class BadSplitData(
    val isBadSplit: Boolean = false,
    val deliveryDate: ZonedDateTime? = null,
    val pharmacyRxParams: PharmacyRxParams? = null,
    val hasCarePlans: Boolean = false,
    val owner: String = "CART",
    val pacData: Parcelable? = null,
    val wasNudgeShown: Boolean = false
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Booleans go out as ints, 1 for true and 0 for false. deliveryDate goes through Java
     * serialization, so a null date comes back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isBadSplit) 1 else 0)
        parcel.writeSerializable(deliveryDate)
        // A 0 or 1 flag comes before the optional params, so the reader knows whether to call the
        // nested creator. A null value writes just the 0.
        if (pharmacyRxParams == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            pharmacyRxParams.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (hasCarePlans) 1 else 0)
        parcel.writeString(owner)
        parcel.writeParcelable(pacData, flags)
        parcel.writeInt(if (wasNudgeShown) 1 else 0)
    }

    class ParcelCreator : Parcelable.Creator<BadSplitData> {
        override fun createFromParcel(parcel: Parcel): BadSplitData {
            return BadSplitData(
                parcel.readInt() != 0, parcel.readSerializable() as ZonedDateTime?,
                parcel.readInt().takeIf { it != 0 }?.let { parcelableCreator<PharmacyRxParams>().createFromParcel(parcel) },
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readParcelable(BadSplitData::class.java.classLoader),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<BadSplitData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BadSplitData> = ParcelCreator()
    }
}
