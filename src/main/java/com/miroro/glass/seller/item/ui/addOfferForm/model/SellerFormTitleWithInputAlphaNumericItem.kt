/*
 * Holds one text field of the form: its title, the user's current input, an error message, whether
 * the error is shown, and a callback that takes input text. It parcels these in a fixed order and
 * maps missing strings to empty ones on read. Equality and hashing cover the three text fields
 * only.
 */
package com.miroro.glass.seller.item.ui.addOfferForm.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import candidate.Candidate

data class SellerFormTitleWithInputAlphaNumericItem(
    val title: String,
    var ctaUserInputAction: (String) -> Unit,
    var userInput: String,
    val errorMessage: String,
    var isError: Boolean,
): Candidate, Parcelable {
    /**
     * Each read mirrors writeToParcel in order; orEmpty turns a null string from the parcel into
     * an empty string, so the non-null properties always get a value.
     */
    constructor(parcel: Parcel) : this(
        title = parcel.readString().orEmpty(),
        ctaUserInputAction = parcel.readSerializable() as (String) -> Unit,
        userInput = parcel.readString().orEmpty(),
        errorMessage = parcel.readString().orEmpty(),
        isError = parcel.readInt() != 0
    )

    /**
     * The callback is written by Java serialization between the title and the user input, so the
     * reader must deserialize it at that same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeSerializable(ctaUserInputAction as Serializable)
        parcel.writeString(userInput)
        parcel.writeString(errorMessage)
        // The flag is stored as 1 or 0, and the reader treats any nonzero value as true.
        parcel.writeInt(if (isError) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Equality ignores the input callback and the error flag.
    override fun equals(other: Any?): Boolean {
        if (other !is SellerFormTitleWithInputAlphaNumericItem) {
            return false
        }
        return this.title == other.title &&
                this.userInput == other.userInput &&
                this.errorMessage == other.errorMessage
    }

    // Hashes the same fields that equals compares.
    override fun hashCode(): Int {
        // Example: title "A" with empty input and error gives 65, then 31*65 = 2015, then 31*2015
        // = 62465.
        var result = title.hashCode()
        result = 31 * result + userInput.hashCode()
        result = 31 * result + errorMessage.hashCode()
        return result
    }

    companion object CREATOR : Parcelable.Creator<SellerFormTitleWithInputAlphaNumericItem> {
        override fun createFromParcel(parcel: Parcel): SellerFormTitleWithInputAlphaNumericItem {
            return SellerFormTitleWithInputAlphaNumericItem(parcel)
        }

        override fun newArray(size: Int): Array<SellerFormTitleWithInputAlphaNumericItem?> {
            return arrayOfNulls(size)
        }
    }
}
