/*
 * A Parcelable holder of three optional seller strings, written and read by hand in a fixed order.
 */
package com.miroro.glass.ui.shared

import android.os.Parcel
import android.os.Parcelable

data class SellerInfo(val sellerName: String? = null, val sellerId: String? = null, val sellerType: String? = null) :
    Parcelable {

    /**
     * createFromParcel reads back in this same name, id, type order. Nulls round-trip, since
     * writeString and readString accept null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sellerName)
        parcel.writeString(sellerId)
        parcel.writeString(sellerType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SellerInfo> {
        override fun createFromParcel(parcel: Parcel): SellerInfo {
            return SellerInfo(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<SellerInfo?> {
            return arrayOfNulls(size)
        }
    }

}
