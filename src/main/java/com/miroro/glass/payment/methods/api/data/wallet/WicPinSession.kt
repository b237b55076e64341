/*
 * Models three outcomes as parcelable subclasses of a sealed base: Success carrying card details,
 * Cancel carrying a session id, and Error carrying a message and an optional code. The base has no
 * CREATOR of its own. WicPinResponse writes it with writeParcelable, which records the concrete
 * subclass name, so readParcelable finds that subclass's companion CREATOR. Each subclass writes
 * its fields in a fixed order that its createFromParcel must mirror.
 */
package com.miroro.glass.payment.methods.api.data.wallet

import wicerror.WicErrorCode
import android.os.Parcel
import android.os.Parcelable

sealed class WicPinSession : Parcelable {
    /**
     * Plain class rather than data class, so equality is by reference and there is no generated
     * copy.
     */
    class Success(
        val id: String,
        val name: String,
        val brand: String,
        val lastFour: String,
        val expiry: String,
        val isDefault: Boolean,
        val token: String,
        val cardholderName: String,
    ) : WicPinSession() {
        /**
         * Named CREATOR so it compiles to the static CREATOR field that Android looks up by
         * reflection when unparcelling.
         */
        companion object CREATOR : Parcelable.Creator<Success> {
            override fun createFromParcel(parcel: Parcel): Success =
                with(parcel) {
                    // Reads in writeToParcel's exact order; isDefault sits as an int between
                    // expiry and token, so misordering would shift every later string.
                    Success(
                        id = readString()!!,
                        name = readString()!!,
                        brand = readString()!!,
                        lastFour = readString()!!,
                        expiry = readString()!!,
                        isDefault = readInt() != 0,
                        token = readString()!!,
                        cardholderName = readString()!!,
                    )
                }

            override fun newArray(size: Int): Array<Success?> =
                arrayOfNulls(size)
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(name)
            parcel.writeString(brand)
            parcel.writeString(lastFour)
            parcel.writeString(expiry)
            // Stored as 1 or 0; the reader treats any nonzero value as true.
            parcel.writeInt(if (isDefault) 1 else 0)
            parcel.writeString(token)
            parcel.writeString(cardholderName)
        }

        override fun describeContents(): Int = 0
    }

    class Cancel(
        val sessionId: String,
    ) : WicPinSession() {
        companion object CREATOR : Parcelable.Creator<Cancel> {
            override fun createFromParcel(parcel: Parcel): Cancel =
                with(parcel) {
                    Cancel(
                        sessionId = readString()!!,
                    )
                }

            override fun newArray(size: Int): Array<Cancel?> =
                arrayOfNulls(size)
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(sessionId)
        }

        override fun describeContents(): Int = 0
    }

    /**
     * errorCode is optional and encoded as a presence flag, followed by its constant name only
     * when it is present.
     */
    class Error(
        val message: String,
        val errorCode: WicErrorCode?,
    ) : WicPinSession() {
        companion object CREATOR : Parcelable.Creator<Error> {
            override fun createFromParcel(parcel: Parcel): Error =
                with(parcel) {
                    Error(
                        message = readString()!!,
                        errorCode = if (readInt() == 0) {
                            null
                        } else {
                            WicErrorCode.valueOf(readString()!!)
                        }
                    )
                }

            override fun newArray(size: Int): Array<Error?> =
                arrayOfNulls(size)
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(message)
            // apply makes this the nullable code itself, so the null check picks the layout: null
            // writes just 0, while a code writes 1 and then its name.
            errorCode.apply {
                if (this == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeString(this.name)
                }
            }
        }

        override fun describeContents(): Int = 0
    }
}
