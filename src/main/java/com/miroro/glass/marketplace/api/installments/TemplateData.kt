/*
 * Carries the display strings of a promotion: a price text, an image URL and an optional APR text.
 * ProductPromotion parcels it inline rather than on its own. The reader returns null for aprString
 * when null was written, while the two required strings get a default if the parcel yields null.
 */
package com.miroro.glass.marketplace.api.installments

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class TemplateData(
    val priceString: String,
    val imageUrl: String,
    val aprString: String?
) : Parcelable {

    class TemplateDataCreator : Parcelable.Creator<TemplateData> {
        override fun createFromParcel(source: Parcel) = TemplateData(
            priceString = source.readString() ?: "",
            imageUrl = source.readString() ?: "",
            aprString = source.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<TemplateData?>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(priceString)
            writeString(imageUrl)
            writeString(aprString)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TemplateData> = TemplateDataCreator()
    }

}
