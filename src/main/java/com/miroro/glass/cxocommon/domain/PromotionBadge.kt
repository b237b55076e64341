package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
/**
 * Defines attributes to be shown on promotion badge.
 *
 * @property  title  Defines the promotion badge title.
 * @property  textColor  Determines color of the promotion badge title.
 * @property  backgroundColor  Color of promotion badge
 */
data class PromotionBadge(
    val title: String,
    val textColor: String?,
    val backgroundColor: String?
) : Parcelable {
    /**
     * The three strings are read back in this same order. Only title is required to be non-null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(textColor)
        dest.writeString(backgroundColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromotionBadge> = object : Parcelable.Creator<PromotionBadge> {
            override fun createFromParcel(source: Parcel): PromotionBadge {
                // title is asserted non-null, matching its non-null declaration. The two colour
                // fields may come back as null.
                return PromotionBadge(
                    source.readString()!!,
                    source.readString(),
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<PromotionBadge?> {
                return arrayOfNulls(size)
            }
        }
    }
}
