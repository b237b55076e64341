/*
 * Holds the optional attributes of a checkout error, a threshold and a category. It can be mapped
 * from JSON and written to or read from a Parcel. Both fields are nullable, so each is written as
 * a 0/1 presence flag followed by the value only when it is present. CREATOR reads them in the
 * same order.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import checkout.ErrorCategory

@JsonClass(generateAdapter = true)
data class CheckoutableErrorAttributes(
    val thresholdLimit: Int? = null,
    val category: ErrorCategory? = ErrorCategory.UNKNOWN
) : Parcelable {

    /**
     * The category defaults to UNKNOWN, but an explicit null still passes through the parcel as
     * null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (thresholdLimit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(thresholdLimit)
        }
        if (category == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(category.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CheckoutableErrorAttributes> {
            override fun createFromParcel(parcel: Parcel): CheckoutableErrorAttributes {
                // Kotlin evaluates these arguments left to right, matching the write order. For
                // example, a null threshold with a present category reads 0, then 1, then the
                // name.
                return CheckoutableErrorAttributes(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() != 0) ErrorCategory.valueOf(parcel.readString()!!) else null
                )
            }

            override fun newArray(size: Int): Array<CheckoutableErrorAttributes?> {
                return arrayOfNulls(size)
            }
        }
    }
}
