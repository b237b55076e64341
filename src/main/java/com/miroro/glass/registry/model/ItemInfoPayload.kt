/*
 * Holds one item's id, quantity, optional type, name, image URL and price, and moves them into a
 * Parcel and back in one fixed field order.
 */
package com.miroro.glass.registry.model

import android.os.Parcel
import android.os.Parcelable

data class ItemInfoPayload(
    val usItemId: String,
    val quantity: Int,
    val itemType: String?,
    val itemName: String,
    val itemImageUrl: String,
    val itemPrice: Double
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in constructor order, and createFromParcel reads them back in the same
     * sequence.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.also {
            it.writeString(usItemId)
            it.writeInt(quantity)
            it.writeString(itemType)
            it.writeString(itemName)
            it.writeString(itemImageUrl)
            it.writeDouble(itemPrice)
        }
    }

    companion object CREATOR : Parcelable.Creator<ItemInfoPayload> {
        override fun createFromParcel(parcel: Parcel): ItemInfoPayload {
            // Reads in the written order. Null strings for id, name and image URL become empty
            // strings through orEmpty, while itemType stays nullable.
            return ItemInfoPayload(
                parcel.readString().orEmpty(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<ItemInfoPayload?> {
            return arrayOfNulls(size)
        }
    }

}
