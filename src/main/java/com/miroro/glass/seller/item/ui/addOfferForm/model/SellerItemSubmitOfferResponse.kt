/*
 * Carries a single feedId string, empty by default, and parcels it as that one string.
 */
package com.miroro.glass.seller.item.ui.addOfferForm.model

import android.os.Parcel
import android.os.Parcelable

data class SellerItemSubmitOfferResponse(
    val feedId: String = ""
): Parcelable {

    companion object CREATOR : Parcelable.Creator<SellerItemSubmitOfferResponse> {
        override fun createFromParcel(parcel: Parcel): SellerItemSubmitOfferResponse {
            // The !! holds because writeToParcel always writes the non-null feedId.
            return SellerItemSubmitOfferResponse(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SellerItemSubmitOfferResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(feedId)
    }
}
