/*
 * Holds a payment record's preference id, issuing agency and funds expiry, and carries it between
 * Android components through a Parcel and through JSON via the generated Moshi adapter.
 * writeToParcel and createFromParcel must keep the same three-string order.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class WicPaymentData(
    val preferenceId: String,
    val issuedAgency: String?,
    val fundsExpiry: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(preferenceId)
        parcel.writeString(issuedAgency)
        parcel.writeString(fundsExpiry)
    }

    companion object CREATOR : Parcelable.Creator<WicPaymentData> {
        override fun createFromParcel(parcel: Parcel): WicPaymentData {
            // preferenceId is non-null, so a parcel whose first string is null makes the !! throw
            // here.
            return WicPaymentData(
                preferenceId = parcel.readString()!!,
                issuedAgency = parcel.readString(),
                fundsExpiry = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<WicPaymentData?> {
            return arrayOfNulls(size)
        }
    }
}
