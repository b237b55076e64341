/*
 * Pairs a numeric window length with a unit string and parcels them as an int followed by a
 * nullable string.
 */
package com.miroro.glass.marketplace.api.returnpolicy

import android.os.Parcel
import android.os.Parcelable

/**
 * Return window
 */
data class ReturnWindow(
    val value: Int,
    val unitType: String?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(value)
        parcel.writeString(unitType)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReturnWindow> = ReturnWindowCreator()
    }

    class ReturnWindowCreator : Parcelable.Creator<ReturnWindow> {
        /**
         * The read order matches writeToParcel; inside ItemNestedReturnPolicyConfig this read runs
         * only after a non-zero presence int.
         */
        override fun createFromParcel(parcel: Parcel) = ReturnWindow(
            value = parcel.readInt(),
            unitType = parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<ReturnWindow>(size)
    }
}
