/*
 * Describes a threshold-based fee: a required fee type plus optional prices for the balance left
 * to reach the threshold, the fee charged below it and the threshold amount itself. It is read
 * from JSON through Moshi and can also be written to a Parcel, where writeToParcel and
 * createFromParcel must keep the same field order.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import fulfillment.ThresholdFeeType

@JsonClass(generateAdapter = true)
data class FeeThresholdMessagingDetails(
    val thresholdFeeType: ThresholdFeeType,
    val balanceToThresholdAmount: Price? = null,
    val belowThresholdFee: Price? = null,
    val thresholdAmount: Price? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The fee type is non-null, so its name is written with no presence flag. Each Price after
        // it is prefixed by 0 for null, or by 1 followed by the Price's own fields.
        dest.writeString(thresholdFeeType.name)
        if (balanceToThresholdAmount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            balanceToThresholdAmount.writeToParcel(dest, flags)
        }
        if (belowThresholdFee == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            belowThresholdFee.writeToParcel(dest, flags)
        }
        if (thresholdAmount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            thresholdAmount.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<FeeThresholdMessagingDetails> {
        override fun createFromParcel(parcel: Parcel): FeeThresholdMessagingDetails {
            return FeeThresholdMessagingDetails(
                ThresholdFeeType.valueOf(parcel.readString()!!), if (parcel.readInt() == 0) {
                    null
                } else {
                    Price.CREATOR.createFromParcel(parcel)
                }, if (parcel.readInt() == 0) {
                    null
                } else {
                    Price.CREATOR.createFromParcel(parcel)
                }, if (parcel.readInt() != 0) {
                    Price.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<FeeThresholdMessagingDetails?> {
            return arrayOfNulls(size)
        }
    }
}
