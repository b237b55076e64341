/*
 * Holds promotion display data and implements Parcelable by hand. writeToParcel emits nine
 * nullable strings, then a presence flag and the badge, a presence flag and the match enum's name,
 * the label list, and the section ids as a count plus enum names. createFromParcel reads them back
 * in exactly that order, so a change to either method must be mirrored in the other.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import promotion.DisplaySectionId
import promotion.MatchType

@JsonClass(generateAdapter = true)
data class PromotionMetaData(
    val promotionMessage: String?,
    val promotionId: String,
    val popupMessage: String?,
    val messageId: String?,
    val lineItemId: String?,
    val limitMessage: String?,
    val instructions: String?,
    val expiryDateMessage: String?,
    val awardId: String?,
    val promotionBadge: PromotionBadge?,
    val match: MatchType?,
    val label: List<String>,
    val displaySectionIds: List<DisplaySectionId>
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flag: Int) {
        dest.writeString(this.promotionMessage)
        dest.writeString(this.promotionId)
        dest.writeString(this.popupMessage)
        dest.writeString(this.messageId)
        dest.writeString(this.lineItemId)
        dest.writeString(this.limitMessage)
        dest.writeString(this.instructions)
        dest.writeString(this.expiryDateMessage)
        dest.writeString(this.awardId)
        // A 0 or 1 flag precedes each nullable object so the reader knows whether a payload
        // follows; the badge writes its own fields after the flag.
        if (this.promotionBadge == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.promotionBadge.writeToParcel(dest, flag)
        }
        if (this.match == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Enums travel by constant name, so a renamed or removed constant makes
            // MatchType.valueOf or DisplaySectionId.valueOf throw IllegalArgumentException when
            // reading.
            dest.writeString(this.match.name)
        }
        dest.writeStringList(this.label)
        // The size is written first so that createFromParcel knows how many ids follow.
        dest.writeInt(this.displaySectionIds.size)
        val listIterator = this.displaySectionIds.iterator()
        while (listIterator.hasNext()) {
            dest.writeString(listIterator.next().name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PromotionMetaData> {
        override fun createFromParcel(source: Parcel): PromotionMetaData {
            // Arguments are evaluated left to right, which keeps the reads aligned with the write
            // order. promotionId, label and the section ids are asserted non-null because their
            // properties are non-null.
            return PromotionMetaData(
                source.readString(), source.readString()!!, source.readString(), source.readString(),
                source.readString(), source.readString(), source.readString(),
                source.readString(), source.readString(),
                if (source.readInt() == 0) null else PromotionBadge.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else MatchType.valueOf(source.readString()!!),
                source.createStringArrayList()!!,
                run {
                    // Sizes the list to the written count; a count of 0 yields an empty list.
                    val readInt = source.readInt()
                    val arrayList = ArrayList<DisplaySectionId>(readInt)
                    for (i in 0 until readInt) {
                        arrayList.add(DisplaySectionId.valueOf(source.readString()!!))
                    }
                    arrayList
                }
            )
        }

        override fun newArray(size: Int): Array<PromotionMetaData?> {
            return arrayOfNulls(size)
        }
    }
}
