/*
 * Holds an optional product SKU and reads or writes it in a Parcel as one nullable string.
 */
package com.miroro.glass.seller.messagecenter.ui.messageDetails.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

data class ProdDetails(
    val sku: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // PoLines writes sku directly in this same layout instead of calling this method.
            writeString(sku)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Creator<ProdDetails> {
        override fun createFromParcel(parcel: Parcel): ProdDetails {
            return ProdDetails(
                sku = parcel.readString()
            )
        }
        override fun newArray(size: Int): Array<ProdDetails?> = arrayOfNulls(size)
    }
}
