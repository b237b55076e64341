/*
 * Pairs an optional shipping address with optional fulfillment details for a contract subscription
 * and passes both through an Android Parcel. Each field goes out as a 1 or 0 presence marker,
 * followed, when 1, by the nested object's own parcel data. createFromParcel reads them back in
 * the same order.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class ContractSubscription(
    val shippingAddress: Address?,
    val fulfillmentDetails: ContractSubscriptionFulfillmentDetails?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nested objects write themselves in place, so no class name is stored; reading relies on
     * calling Address.CREATOR and then the details CREATOR in this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            if(shippingAddress == null) {
                writeInt(0)
            } else {
                writeInt(1)
                shippingAddress.writeToParcel(dest, flags)
            }

            if (fulfillmentDetails == null) {
                writeInt(0)
            } else {
                writeInt(1)
                fulfillmentDetails.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContractSubscription> = object: Parcelable.Creator<ContractSubscription> {
            override fun createFromParcel(parcel: Parcel): ContractSubscription {
                return ContractSubscription(
                    shippingAddress = if(parcel.readInt() == 0) null else Address.CREATOR.createFromParcel(parcel),
                    fulfillmentDetails = if (parcel.readInt() == 0) null else ContractSubscriptionFulfillmentDetails.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<ContractSubscription?> {
                return arrayOfNulls(size)
            }
        }
    }
}
