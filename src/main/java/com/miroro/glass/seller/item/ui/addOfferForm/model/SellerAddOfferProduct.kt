/*
 * Describes a product that an offer is being added for: nullable text fields, a mutable list of
 * condition names and a click callback. It writes them to a parcel in the fixed order that the
 * parcel constructor reads them back.
 */
package com.miroro.glass.seller.item.ui.addOfferForm.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import candidate.Candidate

data class SellerAddOfferProduct(
    val id: String?,
    val gtin: String?,
    val image: String?,
    val title: String?,
    val usBuyBoxPrice: String?,
    val viewOnStoreLink: String?,
    var productConditions: MutableList<String>?,
    val viewOnStoreOnClick: () -> Unit
): Parcelable, Candidate {

    /**
     * Field order here must match writeToParcel exactly; readString returns null where null was
     * written, so nullable fields survive the round trip.
     */
    constructor(parcel: Parcel) : this(
        id = parcel.readString(),
        gtin = parcel.readString(),
        image = parcel.readString(),
        title = parcel.readString(),
        usBuyBoxPrice = parcel.readString(),
        viewOnStoreLink = parcel.readString(),
        productConditions = parcel.createStringArrayList(),
        viewOnStoreOnClick = parcel.readSerializable() as () -> Unit,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(gtin)
        parcel.writeString(image)
        parcel.writeString(title)
        parcel.writeString(usBuyBoxPrice)
        parcel.writeString(viewOnStoreLink)
        // A null list is written as a marker that createStringArrayList turns back into null, not
        // into an empty list.
        parcel.writeStringList(productConditions)
        // The callback goes through Java serialization, so this cast throws ClassCastException at
        // write time if the lambda object does not implement Serializable.
        parcel.writeSerializable(viewOnStoreOnClick as Serializable)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SellerAddOfferProduct> {
        override fun createFromParcel(parcel: Parcel): SellerAddOfferProduct {
            return SellerAddOfferProduct(parcel)
        }

        override fun newArray(size: Int): Array<SellerAddOfferProduct?> {
            return arrayOfNulls(size)
        }
    }
}
