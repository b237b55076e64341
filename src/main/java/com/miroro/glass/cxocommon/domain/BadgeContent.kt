/*
 * Lets BadgeContent, a pair of type and value strings, travel through Android Parcels, and its
 * Moshi annotation ties it to BadgeContentJsonAdapter. writeToParcel and BadgeContentCreator must
 * keep the same field order.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BadgeContent(
    val type: String,
    val value: String,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BadgeContent> = BadgeContentCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(value)
    }

    class BadgeContentCreator : Parcelable.Creator<BadgeContent> {
        override fun createFromParcel(source: Parcel): BadgeContent {
            return BadgeContent(
                type = source.readString() ?: "",
                value = source.readString() ?: "",
            )
        }

        override fun newArray(size: Int): Array<BadgeContent?> = arrayOfNulls(size)
    }
}
