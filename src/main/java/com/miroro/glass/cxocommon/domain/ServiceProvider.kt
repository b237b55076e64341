/*
 * Holds a service provider's name, display message and logo URL, and carries them as JSON through
 * Moshi's generated adapter or inside an Android Parcel. writeToParcel writes name, displayMessage
 * and logoUrl in that order, and CREATOR must read them back in the same order.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class ServiceProvider(
    val name: String?,
    val displayMessage: String?,
    val logoUrl: String?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(displayMessage)
        dest.writeString(logoUrl)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceProvider> = object : Parcelable.Creator<ServiceProvider> {
            // Every property is a nullable String, so a null written above reads back as null and
            // needs no fallback.
            override fun createFromParcel(source: Parcel): ServiceProvider = ServiceProvider(
                name = source.readString(),
                displayMessage = source.readString(),
                logoUrl = source.readString(),
            )
            override fun newArray(size: Int): Array<ServiceProvider?> = arrayOfNulls(size)
        }
    }

}
