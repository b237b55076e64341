/*
 * Holds a seller together with offer, category, type and condition strings and two flags, and
 * parcels them as a ReturnPolicyDetailsConfig. Fields travel in declaration order with no names or
 * markers, so the writer and the creator must stay aligned field for field.
 */
package com.miroro.glass.marketplace.api.returnpolicy

import android.os.Parcel
import android.os.Parcelable

data class ItemReturnPolicyConfig(
    val seller: VeldaTia,
    val offerId: String?,
    val ironBankCategory: String?,
    val productType: String?,
    val sellerType: String?,
    val conditionType: String?,
    val fulfillmentType: String?,
    val visionCenterApproved: Boolean,
    val isReturnable: Boolean,
) : ReturnPolicyDetailsConfig {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Seller comes first and is written without a class header, so VeldaTia.CREATOR reads
        // it back.
        seller.writeToParcel(parcel, flags)
        // Each string may be null; writeString records a null, so nulls come back as null without
        // any presence int.
        parcel.writeString(offerId)
        parcel.writeString(ironBankCategory)
        parcel.writeString(productType)
        parcel.writeString(sellerType)
        parcel.writeString(conditionType)
        parcel.writeString(fulfillmentType)
        // Booleans are written as ints, 1 for true and 0 for false, and the creator treats any
        // non-zero value as true.
        parcel.writeInt((if (visionCenterApproved) 1 else 0))
        parcel.writeInt((if (isReturnable) 1 else 0))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemReturnPolicyConfig> = ItemReturnPolicyConfigCreator()
    }

    class ItemReturnPolicyConfigCreator : Parcelable.Creator<ItemReturnPolicyConfig> {
        override fun createFromParcel(parcel: Parcel) = ItemReturnPolicyConfig(
            seller = VeldaTia.CREATOR.createFromParcel(parcel),
            offerId = parcel.readString(),
            ironBankCategory = parcel.readString(),
            productType = parcel.readString(),
            sellerType = parcel.readString(),
            conditionType = parcel.readString(),
            fulfillmentType = parcel.readString(),
            visionCenterApproved = parcel.readInt() != 0,
            isReturnable = parcel.readInt() != 0)

        override fun newArray(size: Int) = arrayOfNulls<ItemReturnPolicyConfig>(size)
    }
}
