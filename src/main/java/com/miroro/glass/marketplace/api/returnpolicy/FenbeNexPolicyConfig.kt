/*
 * Pairs a seller record with an optional policy text and parcels both as one
 * ReturnPolicyDetailsConfig. The seller's fields come first on the wire, followed by the text.
 */
package com.miroro.glass.marketplace.api.returnpolicy

import android.os.Parcel
import android.os.Parcelable

class FenbeNexPolicyConfig(
    val seller: VeldaTia,
    val policyText: String?
) : ReturnPolicyDetailsConfig {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Seller is embedded without a type header; the creator reads it with VeldaTia.CREATOR
        // before policyText.
        seller.writeToParcel(parcel, flags)
        parcel.writeString(policyText)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FenbeNexPolicyConfig> = FenbeNexPolicyConfigCreator()
    }

    class FenbeNexPolicyConfigCreator : Parcelable.Creator<FenbeNexPolicyConfig> {
        /**
         * Reading must start with the seller because its fields come before policyText, and a null
         * policyText is read back as null.
         */
        override fun createFromParcel(parcel: Parcel) = FenbeNexPolicyConfig(
            seller = VeldaTia.CREATOR.createFromParcel(parcel),
            policyText = parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<FenbeNexPolicyConfig>(size)
    }
}
