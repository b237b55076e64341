/*
 * Pairs an email with a quantity and moves them through an Android Parcel, string first, then int.
 * Both properties have defaults, so JSON may omit either key.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Recipient(
    val email: String = "",
    val quantity: Int = 0
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(email)
        dest.writeInt(quantity)
    }

    class ParcelCreator: Parcelable.Creator<Recipient> {
        override fun createFromParcel(parcel: Parcel): Recipient {
            // The !! holds because writeToParcel never writes a null email.
            return Recipient(parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<Recipient?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Recipient> = ParcelCreator()
    }
}
