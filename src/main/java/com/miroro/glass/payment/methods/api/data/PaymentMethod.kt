/*
 * Defines a closed set of saved payment method kinds, each a data class that can also travel
 * through an Android Parcel. Every kind pairs a writeToParcel that writes its fields in a fixed
 * order with a Parcel constructor that reads them back in that same order. A CREATOR companion on
 * each kind lets Android rebuild instances and arrays. Nullable fields are carried either by a
 * leading int flag or as nullable strings. Card runs an expiry check whenever one is built,
 * including from a parcel.
 */
package com.miroro.glass.payment.methods.api.data

import android.os.Parcel
import android.os.Parcelable

import dscardtype.DsCardType

import expiry.ExpiryValidator

import paymenttype.PaymentType

/**
 * Because the class is sealed, every subtype is declared here, so a when over PaymentMethod can
 * cover all six kinds without an else branch.
 */
sealed class PaymentMethod {

    data class PayPal(val id: String, val emailAddress: String): PaymentMethod(), Parcelable {
        /**
         * Reads id and then emailAddress, matching writeToParcel; readString()!! throws
         * NullPointerException if a null string sits in either slot.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(emailAddress)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Named CREATOR so that Android's Parcelable lookup finds it as the static CREATOR field;
         * createFromParcel defers to the Parcel constructor.
         */
        companion object CREATOR : Parcelable.Creator<PayPal> {
            override fun createFromParcel(parcel: Parcel): PayPal {
                return PayPal(parcel)
            }

            override fun newArray(size: Int): Array<PayPal?> {
                return arrayOfNulls(size)
            }
        }

    }

    data class Klarna(val id: String = "") : PaymentMethod(), Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString()!!) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Klarna> {
            override fun createFromParcel(parcel: Parcel): Klarna {
                return Klarna(parcel)
            }

            override fun newArray(size: Int): Array<Klarna?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * With no argument the id is the fixed text PAY_AT_STORE, so two default instances compare
     * equal as data classes.
     */
    data class PayAtStore(val id: String = "PAY_AT_STORE") : PaymentMethod(), Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString()!!) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PayAtStore> {
            override fun createFromParcel(parcel: Parcel): PayAtStore {
                return PayAtStore(parcel)
            }

            override fun newArray(size: Int): Array<PayAtStore?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class DsCard(
        val id: String,
        val lastFour: String,
        val expiryMonth: Int?,
        val expiryYear: Int?,
        val dsCardType: DsCardType,
        val paymentType: PaymentType?,
    ) : PaymentMethod(), Parcelable {

        /**
         * Each nullable value is preceded by a flag int: 0 means null and no value follows, while
         * any other flag means the next entry is the value. Kotlin evaluates arguments left to
         * right, so each flag is read before its value, matching writeToParcel.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            DsCardType.valueOf(parcel.readString()!!),
            if (parcel.readInt() == 0) null else PaymentType.valueOf(parcel.readString()!!),
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(lastFour)
            // Writes the presence flag, then the value: expiryMonth 7 writes 1 then 7, while null
            // writes only 0, and the reader then skips the value read.
            expiryMonth?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
            expiryYear?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
            // Stored by name and rebuilt with valueOf, so a name that valueOf does not accept on
            // the reading side makes the read fail.
            parcel.writeString(dsCardType.name)
            // paymentType uses the same flag scheme, with its name as the value.
            if (paymentType != null) { parcel.writeInt(1); parcel.writeString(paymentType.name) }
            else parcel.writeInt(0)
        }

        /**
         * Returning 0 tells Android that the parcel carries no file descriptors.
         */
        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<DsCard> {
            override fun createFromParcel(parcel: Parcel) = DsCard(parcel)
            override fun newArray(size: Int) = arrayOfNulls<DsCard>(size)
        }
    }

    data class OnePay(
        val id: String,
        val lastFour: String,
        val cardType: String,
        val displayTypeAndLast4: String,
        val expiryMonth: Int,
        val expiryYear: Int
    ) : PaymentMethod(), Parcelable {
        /**
         * Both expiry ints are always written without flags, so they are read back directly as the
         * last two entries.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(lastFour)
            parcel.writeString(cardType)
            parcel.writeString(displayTypeAndLast4)
            parcel.writeInt(expiryMonth)
            parcel.writeInt(expiryYear)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<OnePay> {
            override fun createFromParcel(parcel: Parcel): OnePay {
                return OnePay(parcel)
            }

            override fun newArray(size: Int): Array<OnePay?> {
                return arrayOfNulls(size)
            }
        }

    }

    data class Card(
        val cardId: String,
        val firstName: String,
        val lastName: String,
        val lastFour: String,
        val cardType: String,
        val expiryMonth: Int,
        val expiryYear: Int,
        val isDefault: Boolean,
        val cvvRequired: Boolean,
        val securityCode: String?,
        val isShared: Boolean
    ) : PaymentMethod(), Parcelable {

        /**
         * Booleans come back as readInt() != 0 from the 1 or 0 written by writeToParcel.
         * securityCode uses a plain readString(), so a written null returns as null, unlike the
         * other strings, whose !! fails on null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readInt() != 0
        ) {
        }

        /**
         * Runs on every construction, including createFromParcel, so any exception from
         * ExpiryValidator.validate is also raised when unparcelling.
         */
        init {
            ExpiryValidator.validate(expiryMonth, expiryYear)
            // The result of this comparison is not used.
            cardType == "AMEX"
        }

        /**
         * The output uses cardId under the label "id" and masks securityCode, showing only
         * whether it is present.
         */
        override fun toString(): String {
            return "Card(id=$cardId, firstName=$firstName, lastName=$lastName, lastFour=$lastFour, cardType=$cardType, expiryMonth=$expiryMonth, expiryYear=$expiryYear, isDefault=$isDefault, cvvRequired=$cvvRequired, securityCode=${if (securityCode == null) "null" else "***"}, isShared=$isShared)"
        }

        /**
         * The write order here must match the Parcel constructor's argument order exactly;
         * inserting or reordering one write shifts every later read.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(cardId)
            parcel.writeString(firstName)
            parcel.writeString(lastName)
            parcel.writeString(lastFour)
            parcel.writeString(cardType)
            parcel.writeInt(expiryMonth)
            parcel.writeInt(expiryYear)
            parcel.writeInt(if (isDefault) 1 else 0)
            parcel.writeInt(if (cvvRequired) 1 else 0)
            parcel.writeString(securityCode)
            parcel.writeInt(if (isShared) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Card> {
            override fun createFromParcel(parcel: Parcel): Card {
                return Card(parcel)
            }

            override fun newArray(size: Int): Array<Card?> {
                return arrayOfNulls(size)
            }
        }
    }
}
