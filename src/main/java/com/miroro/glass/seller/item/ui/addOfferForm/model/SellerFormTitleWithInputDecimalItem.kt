/*
 * Holds one decimal-entry field of the form: its title, current input, error message, error flag
 * and a callback that takes input text. It writes these to a parcel in a fixed order and reads
 * them back the same way, turning null strings into empty ones. Equality covers only the three
 * text properties.
 */
package com.miroro.glass.seller.item.ui.addOfferForm.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import candidate.Candidate

data class SellerFormTitleWithInputDecimalItem(
    val title: String,
    var ctaUserInputAction: (String) -> Unit,
    var userInput: String,
    val errorMessage: String,
    var isError: Boolean,
) : Candidate, Parcelable {
    /**
     * The order must match writeToParcel: title, serialized callback, input, error message, then
     * the flag.
     */
    constructor(parcel: Parcel) : this(
        title = parcel.readString().orEmpty(),
        ctaUserInputAction = parcel.readSerializable() as (String) -> Unit,
        userInput = parcel.readString().orEmpty(),
        errorMessage = parcel.readString().orEmpty(),
        isError = parcel.readInt() != 0
    )

    /**
     * Changing the order or count of writes here breaks every parcel constructor read that follows
     * it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeSerializable(ctaUserInputAction as Serializable)
        parcel.writeString(userInput)
        parcel.writeString(errorMessage)
        // Written as an int because the reader maps 0 to false and any other value to true.
        parcel.writeInt(if (isError) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Equality ignores the input callback and the error flag.
    override fun equals(other: Any?): Boolean {
        if (other !is SellerFormTitleWithInputDecimalItem) {
            return false
        }
        return this.title == other.title &&
                this.userInput == other.userInput &&
                this.errorMessage == other.errorMessage
    }

    /**
     * Mixes the three text fields with multiplier 31, so two items that differ only in callback or
     * error flag hash alike, just as they compare equal.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + userInput.hashCode()
        result = 31 * result + errorMessage.hashCode()
        return result
    }

    companion object CREATOR : Parcelable.Creator<SellerFormTitleWithInputDecimalItem> {
        override fun createFromParcel(parcel: Parcel): SellerFormTitleWithInputDecimalItem {
            return SellerFormTitleWithInputDecimalItem(parcel)
        }

        override fun newArray(size: Int): Array<SellerFormTitleWithInputDecimalItem?> {
            return arrayOfNulls(size)
        }
    }
}
