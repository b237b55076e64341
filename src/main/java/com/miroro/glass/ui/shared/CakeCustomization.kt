/*
 * A cake customization's key and value with optional display labels, flattened into a Parcel as
 * four strings. The creator reads them back in the same order. It asserts that key and value are
 * non-null, while either display field may come back null. For example, writing null as displayKey
 * yields a null displayKey on read.
 */
package com.miroro.glass.ui.shared

import android.os.Parcel
import android.os.Parcelable

/**
 * Helper object for cake customizations
 */
data class CakeCustomization(
    val key: String,
    val value: String,
    val displayKey: String?,
    val displayValue: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(value)
        parcel.writeString(displayKey)
        parcel.writeString(displayValue)
    }

    class ParcelCreator : Parcelable.Creator<CakeCustomization> {
        override fun createFromParcel(parcel: Parcel) = CakeCustomization(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<CakeCustomization?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CakeCustomization> = ParcelCreator()
    }
}
