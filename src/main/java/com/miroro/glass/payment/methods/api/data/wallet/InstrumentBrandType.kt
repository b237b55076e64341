/*
 * Holds an id and name and writes them to an Android Parcel as two strings, id then name, which
 * createFromParcel reads back in the same order.
 */
package com.miroro.glass.payment.methods.api.data.wallet

import android.os.Parcel
import android.os.Parcelable

data class InstrumentBrandType(
    val id: String,
    val name: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<InstrumentBrandType> {
        /**
         * A null string in the parcel fails one of the non-null assertions and throws here.
         */
        override fun createFromParcel(parcel: Parcel): InstrumentBrandType =
            InstrumentBrandType(
                id = parcel.readString()!!,
                name = parcel.readString()!!,
            )

        override fun newArray(size: Int): Array<InstrumentBrandType?> =
            arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0
}
