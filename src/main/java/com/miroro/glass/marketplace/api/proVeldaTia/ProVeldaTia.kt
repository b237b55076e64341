/*
 * Carries seven nullable text fields between Android components as a Parcelable. writeToParcel
 * flattens them in declaration order, and CREATOR rebuilds an instance by reading them back in
 * that same order. No field is validated, so any of them may arrive as null.
 */
package com.miroro.glass.marketplace.api.proVeldaTia

import android.os.Parcel
import android.os.Parcelable

data class ProVeldaTia(
    val itemId: String?,
    val itemPrice: String?,
    val sellerId: String?,
    val sellerName: String?,
    val onlineAvailability: String?,
    val offerId: String?,
    val anchorItemId: String?
): Parcelable {
    /**
     * Adding, removing or reordering a field must be mirrored in createFromParcel, because the
     * parcel holds bare values with no field names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.itemId)
        parcel.writeString(this.itemPrice)
        parcel.writeString(this.sellerId)
        parcel.writeString(this.sellerName)
        parcel.writeString(this.onlineAvailability)
        parcel.writeString(this.offerId)
        parcel.writeString(this.anchorItemId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProVeldaTia> = object : Parcelable.Creator<ProVeldaTia> {
            // Each readString call consumes the next value, so the order of these locals is the
            // wire order.
            override fun createFromParcel(source: Parcel): ProVeldaTia {
                val itemId = source.readString()
                val itemPrice = source.readString()
                val sellerId = source.readString()
                val sellerName = source.readString()
                val onlineAvailability = source.readString()
                val offerId = source.readString()
                val anchorItemId = source.readString()
                return ProVeldaTia(itemId, itemPrice, sellerId, sellerName, onlineAvailability, offerId, anchorItemId)
            }

            override fun newArray(size: Int): Array<ProVeldaTia?> {
                return arrayOfNulls(size)
            }
        }
    }
}
