/*
 * Holds the card details shown alongside a security code prompt and moves them through a Parcel,
 * with the writer and the reader using the same six string slots in the same order. Only the first
 * and last name may be null. Card type, last four, expiry month and expiry year are required, so a
 * null read into any of those four throws.
 */
package com.miroro.glass.payment.methods.api.data

import android.os.Parcel
import android.os.Parcelable

data class SecurityCodeCreditCard(
    val cardType: String,
    val lastFour: String,
    val firstName: String?,
    val lastName: String?,
    val expiryMonth: String,
    val expiryYear: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardType)
        parcel.writeString(lastFour)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(expiryMonth)
        parcel.writeString(expiryYear)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SecurityCodeCreditCard> = object : Parcelable.Creator<SecurityCodeCreditCard> {
            // Reads the slots back in exactly the order writeToParcel wrote them, and
            // requireNotNull raises IllegalArgumentException when a required slot holds null.
            override fun createFromParcel(parcel: Parcel): SecurityCodeCreditCard? {
                return SecurityCodeCreditCard(
                    cardType = requireNotNull(parcel.readString()),
                    lastFour = requireNotNull(parcel.readString()),
                    firstName = parcel.readString(),
                    lastName = parcel.readString(),
                    expiryMonth = requireNotNull(parcel.readString()),
                    expiryYear = requireNotNull(parcel.readString())
                )
            }

            override fun newArray(size: Int): Array<SecurityCodeCreditCard?>? {
                return arrayOfNulls<SecurityCodeCreditCard>(size)
            }
        }
    }
}
