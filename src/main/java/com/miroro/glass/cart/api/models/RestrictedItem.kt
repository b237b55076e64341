/*
 * Describes one restricted cart line, with the quantity to apply, whether to remove it, an
 * optional error message int and a weight suffix, and moves it through an Android Parcel.
 * writeToParcel and createFromParcel handle the six fields in the same order, with a presence flag
 * before the nullable int.
 */
package com.miroro.glass.cart.api.models

import android.os.Parcel
import android.os.Parcelable

data class RestrictedItem(
    val lineItemId: String,
    val updatedQuantity: Double,
    val offerId: String?,
    val removeItem: Boolean,
    val errorMessage: Int?,
    val weightUnitSuffix: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(lineItemId)
        parcel.writeDouble(updatedQuantity)
        parcel.writeString(offerId)
        parcel.writeInt(if (removeItem) 1 else 0)
        // Nullable int is written as a presence flag followed by the value
        if (errorMessage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(errorMessage)
        }
        parcel.writeString(weightUnitSuffix)
    }

    companion object CREATOR : Parcelable.Creator<RestrictedItem> {
        /**
         * lineItemId and weightUnitSuffix are asserted non-null, which matches their non-null
         * types. A null errorMessage takes up one int in the parcel and a present one takes up
         * two.
         */
        override fun createFromParcel(parcel: Parcel): RestrictedItem =
            RestrictedItem(
                lineItemId = parcel.readString()!!,
                updatedQuantity = parcel.readDouble(),
                offerId = parcel.readString(),
                removeItem = parcel.readInt() != 0,
                errorMessage = if (parcel.readInt() == 0) null else parcel.readInt(),
                weightUnitSuffix = parcel.readString()!!
            )

        override fun newArray(size: Int): Array<RestrictedItem?> = arrayOfNulls(size)
    }
}
