/*
 * Holds the contact details for a membership add-on user so they can be read from JSON or passed
 * through an Android Parcel. writeToParcel writes the four strings in a fixed order, and the
 * Parcel constructor, reached through the CREATOR companion, reads them back in that same order.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class MembershipAddOnUserDetails(
    val email: String,
    val firstName: String,
    val lastName: String,
    val phoneNumber: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<MembershipAddOnUserDetails> {
        override fun createFromParcel(parcel: Parcel): MembershipAddOnUserDetails {
            return MembershipAddOnUserDetails(parcel)
        }

        override fun newArray(size: Int): Array<MembershipAddOnUserDetails?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Each readString result is forced non-null with !!, so a parcel holding a null string in any
     * of these slots throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(phoneNumber)
    }

}
