/*
 * Holds contact details for a membership add-on user and flattens them to and from an Android
 * Parcel as four strings, written in the order email, first name, last name, phone number.
 */
package com.miroro.glass.ui.shared

import android.os.Parcel
import android.os.Parcelable

data class MembershipAddOnUserDetails(
    val email: String,
    val firstName: String,
    val lastName: String,
    val phoneNumber: String) : Parcelable {
        override fun writeToParcel(d: Parcel, flags: Int) {
            d.writeString(email)
            d.writeString(firstName)
            d.writeString(lastName)
            d.writeString(phoneNumber)
        }
    
        override fun describeContents() = 0
    
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<MembershipAddOnUserDetails> {
    
                // Reads the strings back in that same order; any null read becomes an empty
                // string, since all four fields are non-null.
                override fun createFromParcel(parcel: Parcel) =
                    MembershipAddOnUserDetails(
                        parcel.readString().orEmpty(),
                        parcel.readString().orEmpty(),
                        parcel.readString().orEmpty(),
                        parcel.readString().orEmpty()
                    )
    
                override fun newArray(size: Int): Array<MembershipAddOnUserDetails?> = arrayOfNulls(size)
            }
        }
    }
