/*
 * Holds a discount's savings and type and copies them through an Android Parcel field by field;
 * JSON conversion is done by DiscountMetaDataJsonAdapter.
 */
package com.miroro.glass.cxocommon.domain

import kotlinx.parcelize.parcelableCreator
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class DiscountMetaData(
    val savings: Saving? = null,
    val type: String? = null
) : Parcelable {
    /**
     * savings is preceded by a 0 or 1 presence flag, and type follows, so createFromParcel must
     * read in exactly this order. For example, a null savings with type "x" is written as 0 and
     * then "x".
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        if (savings == null) {
            writeInt(0)
        } else {
            writeInt(1)
            savings.writeToParcel(parcel, flags)
        }
        writeString(type)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiscountMetaData> = DiscountMetaDataCreator()
    }

    class DiscountMetaDataCreator : Parcelable.Creator<DiscountMetaData> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            DiscountMetaData(
                if (readInt() == 0) {
                    null
                } else {
                    parcelableCreator<Saving>().createFromParcel(parcel)
                },
                readString()
            )
        }

        override fun newArray(size: Int): Array<DiscountMetaData?> = arrayOfNulls(size)
    }
}
