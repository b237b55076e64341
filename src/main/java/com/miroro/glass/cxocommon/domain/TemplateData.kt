/*
 * A class of three nullable strings that a generated adapter maps to JSON. It is parcelled as
 * three strings in declaration order, and a null field is written and read back as null.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class TemplateData(
    val priceString: String?,
    val imageUrl: String?,
    val aprString: String?,
) :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(priceString)
        dest.writeString(imageUrl)
        dest.writeString(aprString)
    }

    companion object CREATOR : Parcelable.Creator<TemplateData> {
        /**
         * Reads the strings in the same order that writeToParcel writes them, so the values land
         * in priceString, imageUrl and aprString as declared.
         */
        override fun createFromParcel(parcel: Parcel): TemplateData {
            return TemplateData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TemplateData?> {
            return arrayOfNulls(size)
        }
    }
}
