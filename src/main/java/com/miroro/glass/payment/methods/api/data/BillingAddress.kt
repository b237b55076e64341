/*
 * Turns a billing address of twelve strings into an Android Parcel and rebuilds it. The Parcel
 * constructor reads the fields in the same order that writeToParcel writes them, so any field that
 * is added or moved must change in both places together. The CREATOR in the companion object is
 * how the platform rebuilds instances.
 */
package com.miroro.glass.payment.methods.api.data

import android.os.Parcel
import android.os.Parcelable

data class BillingAddress(
    val addressLineOne: String,
    val addressLineTwo: String,
    val addressLineThree: String,
    val city: String,
    val state: String,
    val postalCode: String,
    val countryCode: String,
    val phoneNumber: String,
    val phoneIsoCountryCode: String,
    val addressId: String?,
    val locality: String,
    val subLocality: String,
) : Parcelable {
    /**
     * Only addressId is read without !!, because it is the one nullable field; a null for any
     * other field throws.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString(),
        source.readString()!!,
        source.readString()!!,
    )

    /**
     * The write order must match the read order above, and addressId, the tenth string, may be
     * written as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(addressLineOne)
        writeString(addressLineTwo)
        writeString(addressLineThree)
        writeString(city)
        writeString(state)
        writeString(postalCode)
        writeString(countryCode)
        writeString(phoneNumber)
        writeString(phoneIsoCountryCode)
        writeString(addressId)
        writeString(locality)
        writeString(subLocality)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BillingAddress> = object : Parcelable.Creator<BillingAddress> {
            override fun createFromParcel(source: Parcel): BillingAddress = BillingAddress(source)
            override fun newArray(size: Int): Array<BillingAddress?> = arrayOfNulls(size)
        }
    }
}
