/*
 * Holds a numeric promotion value with its display text and a type string, and flattens it into an
 * Android Parcel as a double followed by two strings, which createFromParcel reads back in the
 * same order.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromotionInfoValue(
    val value: Double = 0.0,
    val displayValue: String = "",
    val type: String = ""
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PromotionInfoValue> {
        /**
         * The non-null assertions hold because writeToParcel only ever writes the non-null
         * displayValue and type.
         */
        override fun createFromParcel(parcel: Parcel): PromotionInfoValue {
            return PromotionInfoValue(
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PromotionInfoValue?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(value)
        parcel.writeString(displayValue)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }
}
