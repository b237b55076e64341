/*
 * Holds one Affirm promotional message whose description may contain HTML, with lazily derived alt
 * text and tag-free text. It parcels its seven constructor properties in declaration order.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class AffirmMessage(
    val description: String,
    val termsUrl: String?,
    val imageUrl: String = "",
    val altImageUrl: String = "",
    val monthlyPayment: String?,
    val termLength: String?,
    val isZeroAPR: Boolean
) : Parcelable {
    /**
     * Get Alt tag text if present from [description].
     */
    val altText by lazy {
        // Only the first alt attribute is read. For example, <img src="x" alt="Pay later">Split
        // gives Pay later; with no match the result is null.
        ALT_ATTRIBUTE_REGEX.find(description)?.groupValues?.getOrNull(1)
    }

    /**
     * Remove HTML img and br tags from [description].
     */
    val plainDescription by lazy {
        // Both lazy values are computed on first access for each instance. They are not
        // constructor properties, so they play no part in equals, JSON or parcels.
        description
            .replace(IMG_TAG_REGEX, "")
            .replace(BR_TAG_REGEX, "")
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(description)
        dest.writeString(termsUrl)
        dest.writeString(imageUrl)
        dest.writeString(altImageUrl)
        dest.writeString(monthlyPayment)
        dest.writeString(termLength)
        // The Boolean is written as 1 or 0 and read back as nonzero.
        dest.writeInt(if (isZeroAPR) 1 else 0)
    }

    override fun describeContents() = 0

    private object AffirmMessageCreator : Parcelable.Creator<AffirmMessage> {
        override fun createFromParcel(source: Parcel): AffirmMessage {
            // Reads fields in write order. description, imageUrl and altImageUrl are asserted
            // non-null with !!.
            return AffirmMessage(source.readString()!!, source.readString(), source.readString()!!,
                source.readString()!!, source.readString(), source.readString(),
                source.readInt() != 0)
        }

        override fun newArray(size: Int): Array<AffirmMessage?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AffirmMessage> = AffirmMessageCreator

        /**
         * The non-greedy match ends at the first >. It needs a space after img, so a bare <img> is
         * left in place.
         */
        private val IMG_TAG_REGEX = Regex("""<img (.*?)>""", RegexOption.IGNORE_CASE)
        private val ALT_ATTRIBUTE_REGEX = Regex("""alt="(.*?)"""", RegexOption.IGNORE_CASE)
        private val BR_TAG_REGEX = Regex("""<br>|<br/>|<br />""", RegexOption.IGNORE_CASE)
    }
}
