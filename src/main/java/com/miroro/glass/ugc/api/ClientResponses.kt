/*
 * Holds five optional strings about a client response (date, department, logo image, name and
 * response text), each defaulting to null. They are parsed from JSON by the generated adapter and
 * parcelled as five strings in one fixed order.
 */
package com.miroro.glass.ugc.api

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class ClientResponses(
    val date: String? = null,
    val department: String? = null,
    val logoImage: String? = null,
    val name: String? = null,
    val response: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeString(department)
        parcel.writeString(logoImage)
        parcel.writeString(name)
        parcel.writeString(response)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClientResponses> = object : Parcelable.Creator<ClientResponses> {
            override fun createFromParcel(parcel: Parcel): ClientResponses? {
                // Every property is nullable, so a null from readString passes straight through
                // without a check. The named arguments are evaluated in written order, which must
                // match writeToParcel.
                return ClientResponses(
                    date = parcel.readString(),
                    department = parcel.readString(),
                    logoImage = parcel.readString(),
                    name = parcel.readString(),
                    response = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ClientResponses?> = arrayOfNulls(size)
        }
    }
}
