/*
 * Holds an optional display text and warning value, which Moshi maps to and from JSON through a
 * generated adapter and which the hand-written CREATOR pair maps to and from Android parcels.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ToastWarning(
    val displayText: String? = null,
    val warningValue: String? = null
) :
    Parcelable {
    override fun describeContents(): Int =
        0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Both strings may be null, and writeString records that. createFromParcel reads them back
        // in the same order, displayText first.
        dest.writeString(this.displayText)
        dest.writeString(this.warningValue)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ToastWarning> =
            object : Parcelable.Creator<ToastWarning> {
                override fun createFromParcel(source: Parcel): ToastWarning =
                    ToastWarning(source.readString(), source.readString())

                override fun newArray(size: Int): Array<ToastWarning?> =
                    arrayOfNulls(size)
            }
    }
}
