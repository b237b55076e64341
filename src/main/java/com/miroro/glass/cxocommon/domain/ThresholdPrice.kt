/*
 * Holds a price with its display string and optional unit-price details, and writes and reads them
 * through an Android Parcel in one fixed sequence; ThresholdPriceJsonAdapter handles its JSON
 * form.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonClass
import app.util.parcel.ParcelWriter
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class ThresholdPrice(val currentPrice: Double, val currentPriceString: String, val unitPrice: Double? = null, val unitPriceDisplayCondition: String? = null, val unitPriceString: String? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeDouble(this.currentPrice)
        parcel.writeString(this.currentPriceString)
        // Only unitPrice gets an explicit presence int, because a double slot cannot carry null.
        // The nullable strings rely on writeString storing null itself.
        if (this.unitPrice == null) {
            parcel.writeInt(0)
        } else {
            ParcelWriter.writeDoubleValue(parcel, 1, this.unitPrice)
        }
        parcel.writeString(this.unitPriceDisplayCondition)
        parcel.writeString(this.unitPriceString)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ThresholdPrice?> = Creator()
    }

    class Creator : Parcelable.Creator<ThresholdPrice?> {
        override fun createFromParcel(parcel: Parcel): ThresholdPrice? {
            // The !! relies on writeToParcel always writing the non-null currentPriceString in the
            // second slot. Reading the slots in any other sequence would misalign every value
            // after them.
            return ThresholdPrice(parcel.readDouble(), parcel.readString()!!, if (parcel.readInt() == 0) null else parcel.readDouble(), parcel.readString(), parcel.readString())
        }

        override fun newArray(i: Int): Array<ThresholdPrice?> {
            return arrayOfNulls(i)
        }
    }
}
