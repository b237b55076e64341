/*
 * Holds one cake customization entry, a required key and value with optional display forms. It can
 * be parcelled and is converted to JSON by a generated Moshi adapter.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class CakeCustomization(
    val key: String,
    val value: String,
    val displayKey: String?,
    val displayValue: String?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<CakeCustomization> {
        /**
         * The two required strings are asserted non-null, so a parcel with nulls in those slots
         * throws.
         */
        override fun createFromParcel(parcel: Parcel) = CakeCustomization(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<CakeCustomization>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(value)
        dest.writeString(displayKey)
        dest.writeString(displayValue)
    }
}
