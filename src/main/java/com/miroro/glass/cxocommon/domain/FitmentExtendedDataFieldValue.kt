/*
 * A required value string with an optional label, written to a Parcel as two strings in a fixed
 * order that createFromParcel reads back in the same order.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FitmentExtendedDataFieldValue(
    val value: String,
    val label: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FitmentExtendedDataFieldValue> = FitmentExtendedDataFieldValueCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
        dest.writeString(label)
    }

    private class FitmentExtendedDataFieldValueCreator : Parcelable.Creator<FitmentExtendedDataFieldValue> {

        override fun newArray(size: Int): Array<FitmentExtendedDataFieldValue?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(source: Parcel): FitmentExtendedDataFieldValue {
            // value was written non-null, so !! throws only when the parcel is read from the wrong
            // position or came from elsewhere; label may come back null.
            return FitmentExtendedDataFieldValue(source.readString()!!, source.readString())
        }
    }
}
