/*
 * Carries one promotion's identifier, banner texts, logo URL, and start and end values, all as
 * plain strings, plus a nested Appearance for styling. writeToParcel writes the eight strings in
 * declaration order and then lets the Appearance append its Container and three TextUI values.
 * FreeExpressPromotionDataCreator reads everything back in exactly that sequence. Every property
 * has a default, so a no-argument instance holds empty strings and a default Appearance. The start
 * and end values are stored as given, without parsing.
 */
package com.miroro.glass.specialized.experience.api.promotions

import android.os.Parcel
import android.os.Parcelable

public class FreeExpressPromotionData(
    public val promotionId: String = "",
    public val bannerLogoUrl: String = "",
    public val bannerTitle: String = "",
    public val bannerSubtitle: String = "",
    public val bannerLinkName: String = "",
    public val bannerButtonName: String = "",
    public val promotionStartDate: String = "",
    public val promotionEndDate: String = "",
    public val appearance: Appearance = Appearance()
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Compares all nine properties. The last one goes through Appearance.equals, which in turn
     * compares its nested parts.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FreeExpressPromotionData) return false

        if (this.promotionId != other.promotionId) return false
        if (this.bannerLogoUrl != other.bannerLogoUrl) return false
        if (this.bannerTitle != other.bannerTitle) return false
        if (this.bannerSubtitle != other.bannerSubtitle) return false
        if (this.bannerLinkName != other.bannerLinkName) return false
        if (this.bannerButtonName != other.bannerButtonName) return false
        if (this.promotionStartDate != other.promotionStartDate) return false
        if (this.promotionEndDate != other.promotionEndDate) return false
        if (this.appearance != other.appearance) return false

        return true
    }

    /**
     * Each step multiplies the running value by 31 and adds the next field's hash; with only the
     * first two fields it would be 31 * promotionId.hashCode() + bannerLogoUrl.hashCode(). Int
     * overflow wraps around, which does no harm to a hash.
     */
    override fun hashCode(): Int {
        var result = promotionId.hashCode()
        result = 31 * result + bannerLogoUrl.hashCode()
        result = 31 * result + bannerTitle.hashCode()
        result = 31 * result + bannerSubtitle.hashCode()
        result = 31 * result + bannerLinkName.hashCode()
        result = 31 * result + bannerButtonName.hashCode()
        result = 31 * result + promotionStartDate.hashCode()
        result = 31 * result + promotionEndDate.hashCode()
        result = 31 * result + appearance.hashCode()
        return result
    }

    override fun toString(): String {
        return "FreeExpressPromotionData(" +
                "promotionId=$promotionId, " +
                "bannerLogoUrl=$bannerLogoUrl, " +
                "bannerTitle=$bannerTitle, " +
                "bannerSubtitle=$bannerSubtitle, " +
                "bannerLinkName=$bannerLinkName, " +
                "bannerButtonName=$bannerButtonName, " +
                "promotionStartDate=$promotionStartDate, " +
                "promotionEndDate=$promotionEndDate, " +
                "appearance=$appearance" +
                ")"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(promotionId)
        dest.writeString(bannerLogoUrl)
        dest.writeString(bannerTitle)
        dest.writeString(bannerSubtitle)
        dest.writeString(bannerLinkName)
        dest.writeString(bannerButtonName)
        dest.writeString(promotionStartDate)
        dest.writeString(promotionEndDate)
        // The nested object comes after all the strings and writes no length, so the reader must
        // consume the strings before handing the parcel on.
        appearance.writeToParcel(dest, flags)
    }

    public class FreeExpressPromotionDataCreator : Parcelable.Creator<FreeExpressPromotionData> {
        override fun createFromParcel(source: Parcel): FreeExpressPromotionData {
            // Each !! throws NullPointerException if its slot holds a null string, rather than
            // storing null in a non-null property.
            val promotionId = source.readString()!!
            val bannerLogoUrl = source.readString()!!
            val bannerTitle = source.readString()!!
            val bannerSubtitle = source.readString()!!
            val bannerLinkName = source.readString()!!
            val bannerButtonName = source.readString()!!
            val promotionStartDate = source.readString()!!
            val promotionEndDate = source.readString()!!
            // Reads the remaining fields of this object through Appearance, which reads a
            // Container and then three TextUI values.
            val appearance = Appearance.CREATOR.createFromParcel(source)
            return FreeExpressPromotionData(
                promotionId,
                bannerLogoUrl,
                bannerTitle,
                bannerSubtitle,
                bannerLinkName,
                bannerButtonName,
                promotionStartDate,
                promotionEndDate,
                appearance
            )
        }

        override fun newArray(size: Int): Array<FreeExpressPromotionData?> {
            return arrayOfNulls(size)
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<FreeExpressPromotionData> =
            FreeExpressPromotionDataCreator()
    }
}
