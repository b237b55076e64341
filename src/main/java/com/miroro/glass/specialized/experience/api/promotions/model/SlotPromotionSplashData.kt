/*
 * Holds the content of a splash modal: up to three optional ImageData values, a welcome text with
 * an optional Int color, styled CharSequence texts, a list of benefit lines, and text and link
 * strings for terms and restrictions. writeToParcel emits the fields in declaration order and puts
 * a count before the benefits list. SlotPromotionSplashDataCreator reads them back in exactly that
 * order with the same markers. Nothing in the stream names the fields, so any change to the order,
 * a marker or a type on one side must be made on the other. Equality, hashing and toString cover
 * all fourteen properties.
 */
package com.miroro.glass.specialized.experience.api.promotions.model

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

public class SlotPromotionSplashData(
    public val splashModalLogo: ImageData? = null,
    public val splashModalWelcomeText: String = "",
    public val splashModalWelcomeTextColor: Int? = null,
    public val splashModalImage: ImageData? = null,
    public val splashModalTitle: CharSequence = "",
    public val splashModalDescription: String = "",
    public val splashModalBenefits: List<CharSequence> = listOf(),
    public val splashModalPrimaryCtaText: CharSequence = "",
    public val splashModalRightBottomImage: ImageData? = null,
    public val restrictionsText: CharSequence = "",
    public val termsCtaLink: String = "",
    public val termsCtaText: String = "",
    public val restrictionsCtaLink: String = "",
    public val restrictionsCtaText: String = ""
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The nullable images and color compare equal when both are null and unequal when only one is.
     * The benefits list is compared element by element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SlotPromotionSplashData) return false

        if (this.splashModalLogo != other.splashModalLogo) return false
        if (this.splashModalWelcomeText != other.splashModalWelcomeText) return false
        if (this.splashModalWelcomeTextColor != other.splashModalWelcomeTextColor) return false
        if (this.splashModalImage != other.splashModalImage) return false
        if (this.splashModalTitle != other.splashModalTitle) return false
        if (this.splashModalDescription != other.splashModalDescription) return false
        if (this.splashModalBenefits != other.splashModalBenefits) return false
        if (this.splashModalPrimaryCtaText != other.splashModalPrimaryCtaText) return false
        if (this.splashModalRightBottomImage != other.splashModalRightBottomImage) return false
        if (this.restrictionsText != other.restrictionsText) return false
        if (this.termsCtaLink != other.termsCtaLink) return false
        if (this.termsCtaText != other.termsCtaText) return false
        if (this.restrictionsCtaLink != other.restrictionsCtaLink) return false
        if (this.restrictionsCtaText != other.restrictionsCtaText) return false

        return true
    }

    /**
     * Kotlin's hashCode on a nullable value gives 0 for null. A missing logo therefore starts the
     * result at 0, and a missing color or image adds 0 at its step.
     */
    override fun hashCode(): Int {
        var result = splashModalLogo.hashCode()
        result = 31 * result + splashModalWelcomeText.hashCode()
        result = 31 * result + splashModalWelcomeTextColor.hashCode()
        result = 31 * result + splashModalImage.hashCode()
        result = 31 * result + splashModalTitle.hashCode()
        result = 31 * result + splashModalDescription.hashCode()
        result = 31 * result + splashModalBenefits.hashCode()
        result = 31 * result + splashModalPrimaryCtaText.hashCode()
        result = 31 * result + splashModalRightBottomImage.hashCode()
        result = 31 * result + restrictionsText.hashCode()
        result = 31 * result + termsCtaLink.hashCode()
        result = 31 * result + termsCtaText.hashCode()
        result = 31 * result + restrictionsCtaLink.hashCode()
        result = 31 * result + restrictionsCtaText.hashCode()
        return result
    }

    override fun toString(): String {
        return "SlotPromotionSplashData(" +
                "splashModalLogo=$splashModalLogo, " +
                "splashModalWelcomeText=$splashModalWelcomeText, " +
                "splashModalWelcomeTextColor=$splashModalWelcomeTextColor, " +
                "splashModalImage=$splashModalImage, " +
                "splashModalTitle=$splashModalTitle, " +
                "splashModalDescription=$splashModalDescription, " +
                "splashModalBenefits=$splashModalBenefits, " +
                "splashModalPrimaryCtaText=$splashModalPrimaryCtaText, " +
                "splashModalRightBottomImage=$splashModalRightBottomImage, " +
                "restrictionsText=$restrictionsText, " +
                "termsCtaLink=$termsCtaLink, " +
                "termsCtaText=$termsCtaText, " +
                "restrictionsCtaLink=$restrictionsCtaLink, " +
                "restrictionsCtaText=$restrictionsCtaText" +
                ")"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable values are preceded by a marker: 0 for null, 1 for present
        splashModalLogo.let {
            if (it == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }
        dest.writeString(splashModalWelcomeText)
        // A present color is written as two ints, for example 1 then 5 for a color value of 5. An
        // absent color is the single int 0.
        splashModalWelcomeTextColor.let {
            if (it == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeInt(it)
            }
        }
        splashModalImage.let {
            if (it == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }
        // CharSequence fields go through TextUtils instead of writeString, so the span information
        // TextUtils knows how to parcel is written along with the text.
        TextUtils.writeToParcel(splashModalTitle, dest, flags)
        dest.writeString(splashModalDescription)
        // The count goes first, then one TextUtils record per entry. Two benefits become 2
        // followed by two records, and an empty list writes only 0.
        splashModalBenefits.let {
            dest.writeInt(it.size)
            it.forEach {
                TextUtils.writeToParcel(it, dest, flags)
            }
        }
        TextUtils.writeToParcel(splashModalPrimaryCtaText, dest, flags)
        splashModalRightBottomImage.let {
            if (it == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }
        TextUtils.writeToParcel(restrictionsText, dest, flags)
        dest.writeString(termsCtaLink)
        dest.writeString(termsCtaText)
        dest.writeString(restrictionsCtaLink)
        dest.writeString(restrictionsCtaText)
    }

    public class SlotPromotionSplashDataCreator : Parcelable.Creator<SlotPromotionSplashData> {
        override fun createFromParcel(source: Parcel): SlotPromotionSplashData {
            // Only 0 means null. Any other marker value is treated as present, and the next values
            // are read as an ImageData.
            val splashModalLogo = if(source.readInt() == 0) null
            else ImageData.CREATOR.createFromParcel(source)
            val splashModalWelcomeText = source.readString()!!
            // The second readInt happens only when the marker is non-zero. This mirrors the
            // writer, which emits the color value only when it is present.
            val splashModalWelcomeTextColor = if (source.readInt() == 0) null
            else source.readInt()
            val splashModalImage =
                if (source.readInt() == 0) null
                    else ImageData.CREATOR.createFromParcel(source)
            // The title is read with CHAR_SEQUENCE_CREATOR, the counterpart of
            // TextUtils.writeToParcel. Reading it with readString would misread the stream from
            // this point on.
            val splashModalTitle = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source)
            val splashModalDescription = source.readString()!!
            // The count doubles as the ArrayList's initial capacity, and a negative value makes
            // the ArrayList constructor throw IllegalArgumentException. The loop reads exactly
            // that many entries, so the count must match the number written.
            val benefitsSize = source.readInt()
            val splashModalBenefits = ArrayList<CharSequence>(benefitsSize)
            repeat(benefitsSize) {
                splashModalBenefits.add(TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source))
            }
            val splashModalPrimaryCtaText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source)
            val splashModalRightBottomImage = if(source.readInt() == 0) null
            else ImageData.CREATOR.createFromParcel(source)
            // restrictionsText is a CharSequence read through TextUtils, while the four strings
            // after it use plain readString, matching how each was written.
            val restrictionsText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source)
            val termsCtaLink = source.readString()!!
            val termsCtaText = source.readString()!!
            val restrictionsCtaLink = source.readString()!!
            val restrictionsCtaText = source.readString()!!
            // Arguments are positional and follow constructor order, which here is also the read
            // order. The four trailing strings share one type, so swapping any two would still
            // compile.
            val value = SlotPromotionSplashData(
                splashModalLogo,
                splashModalWelcomeText,
                splashModalWelcomeTextColor,
                splashModalImage,
                splashModalTitle,
                splashModalDescription,
                splashModalBenefits,
                splashModalPrimaryCtaText,
                splashModalRightBottomImage,
                restrictionsText,
                termsCtaLink,
                termsCtaText,
                restrictionsCtaLink,
                restrictionsCtaText
            )
            return value
        }

        override fun newArray(size: Int): Array<SlotPromotionSplashData?> {
            return arrayOfNulls(size)
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<SlotPromotionSplashData> =
            SlotPromotionSplashDataCreator()
    }
}
