package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable

/**
 * Each Price is written after a 0 or 1 presence flag, in the order amount then percentage.
 */
data class TipAmountWithPercentage(val amount: Price? = null, val percentage: Price? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        // EN: Write our inner Price data when present.
        if (amount == null) {
            // EN: Store zero to indicate that no amount was provided.
            parcel.writeInt(0)
        } else {
            // EN: A non-zero flag lets the Creator know to read the next serialized object.
            parcel.writeInt(1)
            // The parcel flags are passed through unchanged to the nested Price.
            amount.writeToParcel(parcel, i)
        }

        // EN: Allow our Creator to distinguish when the percentage was not emitted.
        if (percentage == null) {
            // EN: Store zero so the read path knows no percentage follows.
            parcel.writeInt(0)
        } else {
            // EN: Persist a marker flag indicating the presence of the percentage data.
            parcel.writeInt(1)
            percentage.writeToParcel(parcel, i)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TipAmountWithPercentage?> = Creator()
    }

    class Creator : Parcelable.Creator<TipAmountWithPercentage?> {
        /**
         * The reads must mirror writeToParcel exactly. Reading out of order misaligns every value
         * that follows.
         */
        override fun createFromParcel(parcel: Parcel): TipAmountWithPercentage? {
            // EN: Return null for the inner Price when the writer emitted zero instead of real data.
            val price = if (parcel.readInt() == 0) null else Price.CREATOR.createFromParcel(parcel)

            // EN: Transform the presence flag back into either null or the actual percentage Price.
            val price2 = if (parcel.readInt() == 0) null else Price.CREATOR.createFromParcel(parcel)

            // EN: Construct the TipAmountWithPercentage using the Price values we just deserialized.
            return TipAmountWithPercentage(price, price2)
        }

        override fun newArray(i: Int): Array<TipAmountWithPercentage?> {
            return arrayOfNulls(i)
        }
    }
}
