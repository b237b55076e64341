/*
 * Holds one select-type field of the seller form: a title, its option list, the current input, an
 * error message, an error flag and a callback taking a string list and an Int. It also moves that
 * field through an Android Parcel. writeToParcel and createFromParcel must keep the same field
 * order. The callback is cast to Serializable on write, so a lambda that does not implement it
 * fails there with a ClassCastException. Equality and hashing use only four of the constructor
 * fields.
 */
package com.miroro.glass.seller.item.ui.addOfferForm.model

import android.os.Parcel
import android.os.Parcelable
import candidate.Candidate
import java.io.Serializable

/**
 * Use for the seller form "select" type field
 */
data class SellerFormTitleWithSelectItem(
    val title: String,
    var selectOptions: List<String>,
    // Written to the parcel as a Serializable, so the lambda passed here must be serializable
    var ctaSelectAction: (List<String>, Int) -> Unit,
    var userInput: String,
    val errorMessage: String,
    var isError: Boolean,
) : Candidate, Parcelable {

    /** The select's label while nothing is chosen (the options' first entry); never the seller's choice. */
    var placeholder: String = ""

    /**
     * Compares only title, selectOptions, userInput and errorMessage. Items that differ just in
     * isError, placeholder or ctaSelectAction therefore count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is SellerFormTitleWithSelectItem) {
            return false
        }
        if (title != other.title) return false
        if (selectOptions != other.selectOptions) return false
        if (userInput != other.userInput) return false
        if (errorMessage != other.errorMessage) return false
        return true
    }

    /**
     * Combines the same four fields as equals with the usual 31 multiplier, so items that are
     * equal always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + selectOptions.hashCode()
        result = 31 * result + userInput.hashCode()
        result = 31 * result + errorMessage.hashCode()
        return result
    }

    companion object CREATOR : Parcelable.Creator<SellerFormTitleWithSelectItem> {
        /**
         * Reads the values in exactly the order writeToParcel writes them. Each !! holds because
         * every string written comes from a non-null property.
         */
        override fun createFromParcel(parcel: Parcel): SellerFormTitleWithSelectItem {
            return SellerFormTitleWithSelectItem(
                title = parcel.readString()!!,
                selectOptions = parcel.createStringArrayList()!!,
                ctaSelectAction = parcel.readSerializable() as (List<String>, Int) -> Unit,
                userInput = parcel.readString()!!,
                errorMessage = parcel.readString()!!,
                isError = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SellerFormTitleWithSelectItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeStringList(selectOptions)
        parcel.writeSerializable(ctaSelectAction as Serializable)
        parcel.writeString(userInput)
        parcel.writeString(errorMessage)
        // The Boolean travels as 1 or 0; createFromParcel treats any nonzero Int as true.
        parcel.writeInt(if (isError) 1 else 0)
    }
}
