/*
 * Describes one selectable delivery choice, with its price, label, selection flag and optional
 * tier, and carries it through JSON with Moshi and through Parcels by hand.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import cxo.fulfillment.SlaTier

@JsonClass(generateAdapter = true)
data class DeliveryOption(
    val id: String,
    val shippingMethod: String,
    val deliveryDate: String?,
    val price: Price,
    val label: DeliveryLabel,
    val isSelected: Boolean,
    val slaTier: SlaTier?
) : Parcelable
{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(id)
        parcel.writeString(shippingMethod)
        parcel.writeString(deliveryDate)
        // Price and label are non-null, so they are written inline without a presence flag and
        // read back by their own CREATORs at this same position.
        price.writeToParcel(parcel, i)
        label.writeToParcel(parcel, i)
        // The Boolean travels as an int, and any non-zero value reads back as true.
        parcel.writeInt(if (isSelected) 1 else 0)
        // slaTier is flagged 0 or 1 and then written by name; createFromParcel rebuilds it with
        // valueOf.
        if (slaTier == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(slaTier.name)
        }
    }

    companion object CREATOR : Parcelable.Creator<DeliveryOption> {
        override fun newArray(size: Int): Array<DeliveryOption?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): DeliveryOption =
            DeliveryOption(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                Price.CREATOR.createFromParcel(parcel),
                DeliveryLabel.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else SlaTier.valueOf(parcel.readString()!!)
            )
    }
}
