/*
 * Holds one price-entry field of the form: its title, current input, error message, error flag and
 * a callback that takes input text. It parcels these in a fixed order, restores null strings as
 * empty ones, and bases equality on the text properties alone.
 */
package com.miroro.glass.seller.item.ui.addOfferForm.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import candidate.Candidate

data class SellerFormTitleWithInputPriceItem(
    val title: String,
    var ctaUserInputAction: (String) -> Unit,
    var userInput: String,
    val errorMessage: String,
    var isError: Boolean,
): Candidate, Parcelable {
    /**
     * Reads in the same sequence that writeToParcel writes; the callback must be deserialized
     * second, or every later read would be misaligned.
     */
    constructor(parcel: Parcel) : this(
        title = parcel.readString().orEmpty(),
        ctaUserInputAction = parcel.readSerializable() as (String) -> Unit,
        userInput = parcel.readString().orEmpty(),
        errorMessage = parcel.readString().orEmpty(),
        isError = parcel.readInt() != 0
    )

    /**
     * The sequence here defines the parcel layout that the constructor above depends on.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeSerializable(ctaUserInputAction as Serializable)
        parcel.writeString(userInput)
        parcel.writeString(errorMessage)
        // Stored as 1 for true and 0 for false; any nonzero value reads back as true.
        parcel.writeInt(if (isError) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Equality ignores the input callback and the error flag.
    override fun equals(other: Any?): Boolean {
        if (other !is SellerFormTitleWithInputPriceItem) {
            return false
        }
        return this.title == other.title &&
                this.userInput == other.userInput &&
                this.errorMessage == other.errorMessage
    }

    // Hash uses the same text fields as equals.
    override fun hashCode(): Int {
        // Example: title "A", input "" and error "" give 65, then 2015, then 62465.
        var result = title.hashCode()
        result = 31 * result + userInput.hashCode()
        result = 31 * result + errorMessage.hashCode()
        return result
    }

    companion object CREATOR : Parcelable.Creator<SellerFormTitleWithInputPriceItem> {
        override fun createFromParcel(parcel: Parcel): SellerFormTitleWithInputPriceItem {
            return SellerFormTitleWithInputPriceItem(parcel)
        }

        override fun newArray(size: Int): Array<SellerFormTitleWithInputPriceItem?> {
            return arrayOfNulls(size)
        }
    }
}
