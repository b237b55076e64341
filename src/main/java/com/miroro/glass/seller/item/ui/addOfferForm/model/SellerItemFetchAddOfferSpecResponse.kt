/*
 * Wraps the list of FormInputType attributes and parcels it by hand. The size goes first as an
 * Int, then each element goes through writeParcelable. createFromParcel reads the count back and
 * then that many elements, so both sides must agree on this layout.
 */
package com.miroro.glass.seller.item.ui.addOfferForm.model

import android.os.Parcel
import android.os.Parcelable

data class SellerItemFetchAddOfferSpecResponse(
    val uiAttributes: List<FormInputType>,
): Parcelable {
    companion object CREATOR : Parcelable.Creator<SellerItemFetchAddOfferSpecResponse> {
        override fun createFromParcel(parcel: Parcel): SellerItemFetchAddOfferSpecResponse {
            // The list is written as its size followed by each element
            val size = parcel.readInt()
            // Pre-sizes the list to the count written first. Reading a different number of
            // elements would misalign everything after it.
            val attributes = ArrayList<FormInputType?>(size)
            for (index in 0 until size) {
                attributes.add(
                    parcel.readParcelable<Parcelable>(
                        SellerItemFetchAddOfferSpecResponse::class.java.classLoader
                    ) as FormInputType?
                )
            }
            // readParcelable returns a nullable value, so the list is built with nullable elements
            // and then cast to the non-null list type.
            @Suppress("UNCHECKED_CAST")
            return SellerItemFetchAddOfferSpecResponse(
            uiAttributes = attributes as List<FormInputType>)
        }

        override fun newArray(size: Int): Array<SellerItemFetchAddOfferSpecResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(uiAttributes.size)
        uiAttributes.forEach {
            parcel.writeParcelable(it, flags)
        }
    }
}
