/*
 * Models the result of verifying a card as a sealed parcelable. Success carries an id, instrument
 * metadata, a name and the last four digits; Error carries a message and an optional code.
 * WicVerifyCardResponse parcels it with writeParcelable, so the concrete subclass name is recorded
 * and that subclass's companion CREATOR rebuilds it.
 */
package com.miroro.glass.payment.methods.api.data.wallet

import wicerror.WicErrorCode
import android.os.Parcel
import android.os.Parcelable

sealed class WicVerifyCard : Parcelable {
    data class Success(
        val id: String,
        val instrumentMetadata: InstrumentMetaDataType,
        val name: String,
        val lastFour: String,
    ) : WicVerifyCard() {
        companion object CREATOR : Parcelable.Creator<Success> {
            override fun createFromParcel(parcel: Parcel): Success =
                with(parcel) {
                    // The metadata is written inline between id and name with no header, so its
                    // brand and program strings must be read here, after id and before name.
                    Success(
                        id = readString()!!,
                        instrumentMetadata = InstrumentMetaDataType.CREATOR.createFromParcel(this),
                        name = readString()!!,
                        lastFour = readString()!!,
                    )
                }

            override fun newArray(size: Int): Array<Success?> =
                arrayOfNulls(size)
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            instrumentMetadata.writeToParcel(parcel, flags)
            parcel.writeString(name)
            parcel.writeString(lastFour)
        }

        override fun describeContents(): Int = 0
    }

    /**
     * Plain class, so two errors with equal fields are not equal, unlike the data class Success.
     */
    class Error(
        val message: String,
        val errorCode: WicErrorCode?,
    ) : WicVerifyCard() {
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
