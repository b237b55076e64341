/*
 * Carries five encrypted-card strings across Android Parcel boundaries, reading them back in
 * exactly the order they were written.
 */
package com.miroro.glass.payment.encryption.api.data

import android.os.Parcel
import android.os.Parcelable

/**
 * Container data class for encrypted cc & cvv, their integrity check, the keyId and the
 * encryption phase.
 */
data class EncryptedCC(
    val encryptedCc: String,
    val encryptedCvv: String,
    val integrityCheck: String,
    val keyId: String,
    val phase: String,
): Parcelable {
    /**
     * Every field is non-null, so a null string in the parcel throws a NullPointerException here
     * instead of building a partial object.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(encryptedCc)
        parcel.writeString(encryptedCvv)
        parcel.writeString(integrityCheck)
        parcel.writeString(keyId)
        parcel.writeString(phase)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Kotlin emits a static field named after the companion, which gives the platform the CREATOR
     * field that Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<EncryptedCC> {
        override fun createFromParcel(parcel: Parcel): EncryptedCC {
            return EncryptedCC(parcel)
        }

        override fun newArray(size: Int): Array<EncryptedCC?> {
            return arrayOfNulls(size)
        }
    }
}
