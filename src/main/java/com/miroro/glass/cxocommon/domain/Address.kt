/*
 * Holds one postal address with contact name, phone, optional coordinates and time zone, and lets
 * it be passed between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel are a pair that must stay in step: each field is written and read in
 * constructor order. Adding, removing or reordering a property means changing both places in the
 * same way. JSON conversion for the class is done by a separate adapter, selected through the
 * JsonClass annotation.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Address(
    val id: String? = "",
    val addressLineOne: String = "",
    val addressLineTwo: String = "",
    val addressLineThree: String = "",
    val additionalInfo1: String = "",
    val additionalInfo2: String = "",
    val locality: String = "",
    val subLocality: String = "",
    val city: String = "",
    val state: String = "",
    val postalCode: String = "",
    val countryCode: String = "",
    val firstName: String? = "",
    val lastName: String? = "",
    val phone: String = "",
    val phoneIsoCountryCode: String = "",
    val latitude: Double? = null,
    val longitude: Double? = null,
    val timezone: String? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(addressLineOne)
        parcel.writeString(addressLineTwo)
        parcel.writeString(addressLineThree)
        parcel.writeString(additionalInfo1)
        parcel.writeString(additionalInfo2)
        parcel.writeString(locality)
        parcel.writeString(subLocality)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(postalCode)
        parcel.writeString(countryCode)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(phone)
        parcel.writeString(phoneIsoCountryCode)
        // Nullable doubles are written as a presence flag followed by the value.
        latitude?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        longitude?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(timezone)
    }

    /**
     * 0 means the contents hold no file descriptors, and none of the fields is one.
     */
    override fun describeContents(): Int {
        return 0
    }


    companion object CREATOR : Parcelable.Creator<Address> {
        override fun createFromParcel(parcel: Parcel): Address {
            // Arguments are positional and read in write order. The !! reads match non-null
            // properties, which writeToParcel always writes as non-null strings, while id,
            // firstName, lastName and timezone may come back null. For a null latitude only the
            // int 0 is in the stream, so no double is read for it.
            return Address(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
            )
        }

        /**
         * Returns an array of the requested length with every slot null, as a Parcelable.Creator
         * must for typed array reads.
         */
        override fun newArray(size: Int): Array<Address?> {
            return arrayOfNulls(size)
        }
    }


}
