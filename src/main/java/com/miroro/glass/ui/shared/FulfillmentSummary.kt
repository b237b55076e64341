/*
 * Holds fulfillment summary text and flattens it into a Parcel in declaration order. The creator
 * reads the fields back in that same order.
 */
package com.miroro.glass.ui.shared

import android.os.Parcel
import android.os.Parcelable

/**
 * Object that holds fulfillment summary information
 *
 */
data class FulfillmentSummary(
    val fulfillment: String?,
    val deliveryDate: String,
    val fulfillmentMethods: List<String>?,
    val fulfillmentBadge: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fulfillment)
        parcel.writeString(deliveryDate)
        // writeStringList accepts null, and createStringArrayList reads it back as null, so a
        // missing methods list survives the round trip. A list that is present comes back as an
        // ArrayList.
        parcel.writeStringList(fulfillmentMethods)
        parcel.writeString(fulfillmentBadge)
    }

    class ParcelCreator : Parcelable.Creator<FulfillmentSummary> {
        /**
         * Only deliveryDate is asserted non-null when read.
         */
        override fun createFromParcel(parcel: Parcel): FulfillmentSummary = FulfillmentSummary(
            parcel.readString(),
            parcel.readString()!!,
            parcel.createStringArrayList(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<FulfillmentSummary?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FulfillmentSummary> = ParcelCreator()
    }
}
