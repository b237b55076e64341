/*
 * Holds a list of cart item strings and a total amount. It is parcelable for Android and mapped to
 * JSON by Moshi's generated adapter.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NonInstallmentsPaymentDetails(
    val cartItems: List<String>,
    val totalAmount: Double
) : Parcelable {
    /**
     * Reads the list and then the double, matching writeToParcel's order. A null list read back
     * fails the !! assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList()!!,
        parcel.readDouble(),
    ) {
    }

    /**
     * Any change to this order needs the same change in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(cartItems)
        parcel.writeDouble(totalAmount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NonInstallmentsPaymentDetails> {
        override fun createFromParcel(parcel: Parcel): NonInstallmentsPaymentDetails {
            return NonInstallmentsPaymentDetails(parcel)
        }

        override fun newArray(size: Int): Array<NonInstallmentsPaymentDetails?> {
            return arrayOfNulls(size)
        }
    }
}
