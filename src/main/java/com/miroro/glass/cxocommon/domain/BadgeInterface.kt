/*
 * Makes BadgeInterface parcelable and ready for JSON: id and key are required, text may be null,
 * and styleId defaults to "". The parcel holds the four strings in declaration order, and the
 * creator must read them in that same order.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BadgeInterface(
        val id: String,
        val key: String,
        val text: String?,
        val styleId: String = ""
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<BadgeInterface> = BadgeInterfaceCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(key)
        // writeString keeps null, so text reads back as null while the other fields fall back to
        // "".
        dest.writeString(text)
        dest.writeString(styleId)
    }

    class BadgeInterfaceCreator : Parcelable.Creator<BadgeInterface> {
        override fun createFromParcel(source: Parcel): BadgeInterface = BadgeInterface(
            id = source.readString() ?: "",
            key = source.readString() ?: "",
            text = source.readString(),
            styleId = source.readString() ?: ""
        )

        override fun newArray(size: Int): Array<BadgeInterface?> = arrayOfNulls(size)
    }
}
