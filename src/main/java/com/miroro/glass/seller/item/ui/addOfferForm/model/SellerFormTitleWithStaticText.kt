/*
 * Holds a read-only field of the seller form (a title, fixed text and a message to the user) and
 * parcels it as three strings in a fixed order.
 */
package com.miroro.glass.seller.item.ui.addOfferForm.model

import android.os.Parcel
import android.os.Parcelable
import candidate.Candidate

/**
 * Use for the seller form "staticText" type field
 */
data class SellerFormTitleWithStaticText(
    val title: String,
    val staticText: String,
    val messageToUser: String,
): Candidate, Parcelable {
    /**
     * Equality looks only at title and staticText, so two items that differ just in messageToUser
     * are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is SellerFormTitleWithStaticText) {
            return false
        }
        if (title != other.title) return false
        if (staticText != other.staticText) return false
        return true
    }

    /**
     * Hashes the same two fields as equals, so equal items share a hash.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + staticText.hashCode()
        return result
    }

    companion object CREATOR: Parcelable.Creator<SellerFormTitleWithStaticText> {
        /**
         * Reads the three strings in the order writeToParcel writes them; each !! holds because
         * none of them was written as null.
         */
        override fun createFromParcel(parcel: Parcel): SellerFormTitleWithStaticText {
            return SellerFormTitleWithStaticText(
                title = parcel.readString()!!,
                staticText = parcel.readString()!!,
                messageToUser = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SellerFormTitleWithStaticText?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(staticText)
        parcel.writeString(messageToUser)
    }
}
