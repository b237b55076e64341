/*
 * Seller record that the return-policy configs embed inline, writing its fields straight into
 * their own parcel rather than as a separate Parcelable. Fields are written in declaration order,
 * and the nullable wfsEnabled is preceded by a presence int.
 */
package com.miroro.glass.marketplace.api.returnpolicy

import android.os.Parcel
import android.os.Parcelable

/**
 * Seller config used in return policy
 */
data class VeldaTia(
    val sellerName: String?,
    val hasSellerBadge: Boolean,
    val catalogSellerId: String?,
    val wfsEnabled: Boolean?,
    val sellerId: String?
) : Parcelable {
    init {
        // Comparison result is not used
        catalogSellerId == "0"
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sellerName)
        // hasSellerBadge cannot be null, so a single 0 or 1 int is enough.
        parcel.writeInt((if (hasSellerBadge) 1 else 0))
        parcel.writeString(catalogSellerId)
        // Null writes a single 0, true writes 1, 1 and false writes 1, 0, which keeps the three
        // states distinct.
        wfsEnabled?.let {
            parcel.writeInt(1)
            parcel.writeInt((if (it) 1 else 0))
        } ?: parcel.writeInt(0)
        parcel.writeString(sellerId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VeldaTia> = VeldaTiaCreator()
    }

    class VeldaTiaCreator : Parcelable.Creator<VeldaTia> {
        override fun createFromParcel(parcel: Parcel) = VeldaTia(
            sellerName = parcel.readString(),
            hasSellerBadge = parcel.readInt() != 0,
            catalogSellerId = parcel.readString(),
            wfsEnabled = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            },
            sellerId = parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<VeldaTia>(size)
    }
}
