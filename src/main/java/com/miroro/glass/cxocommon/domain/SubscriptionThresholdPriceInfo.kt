/*
 * Pairs a required lower and upper ThresholdPrice. It is loaded from JSON by a Moshi-generated
 * adapter and passed as a Parcelable. Neither field gets a presence flag in the parcel.
 * writeToParcel writes lower then upper back to back, and CREATOR reads them in that same order.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class SubscriptionThresholdPriceInfo(
    val lower: ThresholdPrice,
    val upper: ThresholdPrice
): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionThresholdPriceInfo> = object : Parcelable.Creator<SubscriptionThresholdPriceInfo> {
            // Both fields are non-null, so !! rejects a null result from the nested creator.
            override fun createFromParcel(parcel: Parcel): SubscriptionThresholdPriceInfo = SubscriptionThresholdPriceInfo(
                lower = ThresholdPrice.CREATOR.createFromParcel(parcel)!!,
                upper = ThresholdPrice.CREATOR.createFromParcel(parcel)!!
            )
            override fun newArray(size: Int): Array<SubscriptionThresholdPriceInfo?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            lower.writeToParcel(this, flags)
            upper.writeToParcel(this, flags)
        }
    }
}
