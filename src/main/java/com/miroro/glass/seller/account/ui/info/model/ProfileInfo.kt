/*
 * Carries first and last name, picture URL, login id and phone number, and writes them to a Parcel
 * as five strings in declaration order. createFromParcel reads them back in that same order, and a
 * null field comes back null.
 */
package com.miroro.glass.seller.account.ui.info.model

import android.os.Parcel
import android.os.Parcelable

data class ProfileInfo(
    val firstName: String?,
    val lastName: String?,
    val profilePictureURL: String?,
    val loginId: String?,
    val phoneNumber: String?
) : Parcelable {

    /**
     * The no-argument constructor gives empty strings instead of nulls for all five fields.
     */
    constructor(): this("", "", "", "", "")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(profilePictureURL)
        parcel.writeString(loginId)
        parcel.writeString(phoneNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProfileInfo> {
        override fun createFromParcel(parcel: Parcel): ProfileInfo {
            return ProfileInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ProfileInfo?> {
            return arrayOfNulls(size)
        }
    }
}
