/*
 * Carries a single flag that defaults to false, which the JSON adapter applies when the key is
 * absent, and parcels it as one int.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class InternationalShipping(
    val wfsGlobalEnabled: Boolean = false
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (wfsGlobalEnabled) 1 else 0)
    }

    override fun describeContents() = 0
    companion object CREATOR : Parcelable.Creator<InternationalShipping> {
        override fun createFromParcel(pc: Parcel) = with(pc) {
            InternationalShipping(
                readInt() != 0
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<InternationalShipping>(size)

    }
}
