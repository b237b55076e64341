/*
 * Carries a postpaid plan's order ids, expiry flag, data and device plans, and payment rows, and
 * can be read from JSON through Moshi or sent in a Parcel. Strings go through writeString, which
 * carries null itself. The other nullable fields are each written as a presence int, 0 for null
 * and 1 before the value, and createFromParcel reads them back in the same order.
 */
package com.miroro.glass.cxocommon.domain

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostPaidPlan(
    val espOrderId : String? = null,
    val espOrderSummaryId : String? = null,
    val isPostpaidExpired :Boolean? = null,
    val deviceDataPlan : DeviceDataPlan? = null,
    val devicePlan : DevicePlan? = null,
    val devicePayment : List<PriceDetailRow>? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<PostPaidPlan> = object: Parcelable.Creator<PostPaidPlan> {
            override fun createFromParcel(parcel: Parcel): PostPaidPlan {
                // The nullable Boolean uses up to two ints: 0 means null; otherwise the second int
                // is 1 for true and 0 for false.
                return PostPaidPlan(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.run { if (readInt() == 0) null else readInt() != 0 },
                    parcel.run { if (readInt() == 0) null else parcelableCreator<DeviceDataPlan>().createFromParcel(this) },
                    parcel.run { if (readInt() == 0) null else DevicePlan.CREATOR.createFromParcel(this) },
                    parcel.run {
                        // A null list and an empty one stay distinct: null is a single 0, while an
                        // empty list is 1 followed by a size of 0.
                        if (readInt() == 0) {
                            null
                        } else {
                            val size = readInt()
                            val rows = ArrayList<PriceDetailRow>(size)
                            repeat(size) { rows.add(PriceDetailRow.CREATOR.createFromParcel(this)) }
                            rows
                        }
                    }
                )
            }
            override fun newArray(size: Int): Array<PostPaidPlan?> = arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int  = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(espOrderId)
            writeString(espOrderSummaryId)
            if (isPostpaidExpired == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isPostpaidExpired) 1 else 0)
            }
            if (deviceDataPlan == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Nested plans are written inline, so the reader must use a creator for the same
                // class; deviceDataPlan is read through parcelableCreator and devicePlan through
                // DevicePlan.CREATOR.
                deviceDataPlan.writeToParcel(this, flags)
            }
            if (devicePlan == null) {
                writeInt(0)
            } else {
                writeInt(1)
                devicePlan.writeToParcel(this, flags)
            }
            if (devicePayment == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(devicePayment.size)
                for (row in devicePayment) {
                    row.writeToParcel(this, flags)
                }
            }
        }
    }

}
