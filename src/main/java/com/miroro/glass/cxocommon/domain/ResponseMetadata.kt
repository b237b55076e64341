/*
 * Carries two optional strings and copies them through a Parcel. writeToParcel writes traceParent
 * then operationName, and CREATOR reads them back in that order, so both sequences must change
 * together.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

/**
 * Response metadata: trace parent and operation name.
 */

@JsonClass(generateAdapter = true)
data class ResponseMetadata(
    val traceParent: String? = null,
    val operationName: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(traceParent)
        parcel.writeString(operationName)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResponseMetadata> =
            object : Parcelable.Creator<ResponseMetadata> {
                // Each readString may return null, which the nullable properties accept.
                override fun createFromParcel(parcel: Parcel): ResponseMetadata {
                    return ResponseMetadata(
                        parcel.readString(),
                        parcel.readString())
                }

                override fun newArray(size: Int): Array<ResponseMetadata?> = arrayOfNulls(size)
            }
    }
}
