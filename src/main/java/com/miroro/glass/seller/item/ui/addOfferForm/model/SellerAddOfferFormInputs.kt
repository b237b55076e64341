/*
 * Holds the ordered list of fields for the add-offer form and parcels it as a count followed by
 * each field written through writeParcelable, so each entry keeps its concrete FormInputType
 * subclass.
 */
package com.miroro.glass.seller.item.ui.addOfferForm.model

import android.os.Parcel
import android.os.Parcelable
import candidate.Candidate

data class SellerAddOfferFormInputs(val formUiInputs: MutableList<FormInputType> = mutableListOf()): Parcelable, Candidate {
    constructor(parcel: Parcel) : this(
        formUiInputs = mutableListOf<FormInputType>().apply {
            // Reads the count first, then that many entries; a written count of 0 yields an empty
            // list.
            repeat(parcel.readInt()) {
                // The class loader resolves the subclass name stored by writeParcelable, and !!
                // throws if an entry reads back as null.
                add(parcel.readParcelable<FormInputType>(SellerAddOfferFormInputs::class.java.classLoader)!!)
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count must come before the entries because the constructor uses it to know how many
        // to read.
        parcel.writeInt(formUiInputs.count())
        formUiInputs.forEach {
            parcel.writeParcelable(it, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SellerAddOfferFormInputs> {
        override fun createFromParcel(parcel: Parcel): SellerAddOfferFormInputs {
            return SellerAddOfferFormInputs(parcel)
        }

        override fun newArray(size: Int): Array<SellerAddOfferFormInputs?> {
            return arrayOfNulls(size)
        }
    }
}
