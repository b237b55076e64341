/*
 * Holds the weekday and the start, end and time-zone strings of a subscription's fulfillment slot,
 * with the weekday defaulting to UNKNOWN. It passes them through an Android Parcel as four strings
 * in a fixed order.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import cxo.fulfillment.FulfillmentDayOfWeek

@JsonClass(generateAdapter = true)
data class ContractSubscriptionFulfillmentDetails(
    val dayOfTheWeek: FulfillmentDayOfWeek = FulfillmentDayOfWeek.UNKNOWN,
    val slotStartTime: String? = null,
    val slotEndTime: String? = null,
    val timeZone: String? = null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // The weekday travels as its enum name; valueOf on read throws
            // IllegalArgumentException if the reading side's enum has no constant with that name.
            writeString(dayOfTheWeek.name)
            writeString(slotStartTime)
            writeString(slotEndTime)
            writeString(timeZone)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContractSubscriptionFulfillmentDetails> = object: Parcelable.Creator<ContractSubscriptionFulfillmentDetails> {
            override fun createFromParcel(parcel: Parcel): ContractSubscriptionFulfillmentDetails {
                // The !! relies on the weekday name written above never being null; the three slot
                // strings may be null.
                return ContractSubscriptionFulfillmentDetails(
                    dayOfTheWeek = FulfillmentDayOfWeek.valueOf(parcel.readString()!!),
                    slotStartTime = parcel.readString(),
                    slotEndTime = parcel.readString(),
                    timeZone = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ContractSubscriptionFulfillmentDetails?> {
                return arrayOfNulls(size)
            }

        }
    }
}
