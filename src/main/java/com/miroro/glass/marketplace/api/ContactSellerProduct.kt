/*
 * Describes a product in a contact-the-seller flow and writes it to a Parcel field by field;
 * createFromParcel reads the same sequence back, so the two methods must change together.
 */
package com.miroro.glass.marketplace.api

import android.os.Parcel
import android.os.Parcelable

data class ContactSellerProduct(val itemId: String,
                           val itemTitle: String,
                           val imageURL: String?,
                           val quantity: Double,
                           val price: String,
                           val conditionId: Int?,
                           val offerId: String?): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemId)
        parcel.writeString(itemTitle)
        // writeString accepts null, so the optional image URL needs no extra marker.
        parcel.writeString(imageURL)
        parcel.writeDouble(quantity)
        parcel.writeString(price)
        // The nullable Int is preceded by a presence marker: null writes only 0, while a condition
        // id of 7 writes 1 and then 7.
        if (conditionId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(conditionId)
        }
        parcel.writeString(offerId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContactSellerProduct> {
        override fun createFromParcel(parcel: Parcel): ContactSellerProduct {
            // Reads the marker before the condition id and reads a second int only when the marker
            // is nonzero.
            return ContactSellerProduct(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readDouble(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<ContactSellerProduct?> {
            return arrayOfNulls(size)
        }
    }
}
