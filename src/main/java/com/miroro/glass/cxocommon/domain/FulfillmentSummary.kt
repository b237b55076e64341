/*
 * Summarizes a fulfillment with a delivery date, a fulfillment string, a list of methods, a badge
 * and a store id. All five are nullable and default to null. The parcel form writes the five
 * values in declaration order, and createFromParcel reads them back in that same order.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FulfillmentSummary(
    val deliveryDate: String? = null,
    val fulfillment: String? = null,
    val fulfillmentMethods: List<String>? = null,
    val fulfillmentBadge: String? = null,
    val storeId: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(deliveryDate)
        dest.writeString(fulfillment)
        // A null list is written as length -1, and createStringArrayList below turns that back
        // into null. Null therefore survives the round trip, unlike the empty-list fallbacks in
        // the other creators.
        dest.writeStringList(fulfillmentMethods)
        dest.writeString(fulfillmentBadge)
        dest.writeString(storeId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FulfillmentSummary> =
            object : Parcelable.Creator<FulfillmentSummary> {
                override fun createFromParcel(source: Parcel): FulfillmentSummary {
                    val deliveryDate = source.readString()
                    val fulfillment = source.readString()
                    val fulfillmentMethods = source.createStringArrayList()
                    val fulfillmentBadge = source.readString()
                    val storeId=source.readString()

                    return FulfillmentSummary(
                        deliveryDate = deliveryDate,
                        fulfillment = fulfillment,
                        fulfillmentMethods = fulfillmentMethods,
                        fulfillmentBadge = fulfillmentBadge,
                        storeId = storeId
                    )
                }

                override fun newArray(size: Int): Array<FulfillmentSummary?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
