/*
 * Holds an id and name and parcels them as two strings, id then name. InstrumentMetaDataType reads
 * this inline right after the brand, so changing the layout shifts every value read after it.
 */
package com.miroro.glass.payment.methods.api.data.wallet

import android.os.Parcel
import android.os.Parcelable

data class InstrumentProgramType(
    val id: String,
    val name: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<InstrumentProgramType> {
        /**
         * Null strings in the parcel fail the non-null assertions.
         */
        override fun createFromParcel(parcel: Parcel) =
            InstrumentProgramType(
                id = parcel.readString()!!,
                name = parcel.readString()!!,
            )

        override fun newArray(size: Int): Array<InstrumentProgramType?> =
            arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0
}
