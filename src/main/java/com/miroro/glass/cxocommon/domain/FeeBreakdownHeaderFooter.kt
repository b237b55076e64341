/*
 * Holds a label, a value and a struck-through total as a Parcelable, written to the Parcel and
 * read back field by field in the same order.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable
import android.text.Spanned

data class FeeBreakdownHeaderFooter(
    val label: Spanned?,
    val value: Spanned?,
    val totalStrikeThroughValue: String?
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The two Spanned fields go through writeValue, and createFromParcel reads them with
        // readValue and a cast. The string comes last, so both methods must keep this order.
        dest.writeValue(label)
        dest.writeValue(value)
        dest.writeString(totalStrikeThroughValue)
    }

    companion object CREATOR : Parcelable.Creator<FeeBreakdownHeaderFooter> {
        override fun createFromParcel(parcel: Parcel): FeeBreakdownHeaderFooter {
            return FeeBreakdownHeaderFooter(
                parcel.readValue(FeeBreakdownHeaderFooter::class.java.classLoader) as Spanned?,
                parcel.readValue(FeeBreakdownHeaderFooter::class.java.classLoader) as Spanned?,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FeeBreakdownHeaderFooter?> {
            return arrayOfNulls(size)
        }
    }

}
