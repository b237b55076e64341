/*
 * Holds a deal as a Parcelable value compared field by field: an image, a title and price text
 * each with a colour and font weight, and a link destination. The no-argument constructor builds
 * an empty placeholder. writeToParcel and CREATOR.createFromParcel must handle fields in the same
 * order, because the Parcel is read back by position.
 */
package com.miroro.glass.cart.api.models

import android.os.Parcel
import android.os.Parcelable
import typography.FontWeight

class Deal(val dealImage: ImageData,
           val title: String,
           val titleColor: String,
           val titleFontWeight: FontWeight,
           val priceText: String,
           val priceTextColor: String,
           val priceTextFontWeight: FontWeight,
           val linkToDestination: String):Parcelable {

    /**
     * Placeholder values are empty strings, REGULAR for both font weights and a fresh ImageData()
     * for the image.
     */
    constructor(): this(
        dealImage = ImageData(),
        title = "",
        titleColor = "",
        titleFontWeight = FontWeight.REGULAR,
        priceText = "",
        priceTextColor = "",
        priceTextFontWeight = FontWeight.REGULAR,
        linkToDestination = "")

    override fun equals(other: Any?) =
        this === other ||
                other is Deal &&
                dealImage == other.dealImage &&
                title == other.title &&
                titleColor == other.titleColor &&
                titleFontWeight == other.titleFontWeight &&
                priceText == other.priceText &&
                priceTextColor == other.priceTextColor &&
                priceTextFontWeight == other.priceTextFontWeight &&
                linkToDestination == other.linkToDestination

    /**
     * Folds the fields as result * 31 + hash in the same order equals compares them, so equal
     * Deals hash alike.
     */
    override fun hashCode(): Int {
        var result = dealImage.hashCode()
        result = result * 31 + title.hashCode()
        result = result * 31 + titleColor.hashCode()
        result = result * 31 + titleFontWeight.hashCode()
        result = result * 31 + priceText.hashCode()
        result = result * 31 + priceTextColor.hashCode()
        result = result * 31 + priceTextFontWeight.hashCode()
        result = result * 31 + linkToDestination.hashCode()
        return result
    }

    override fun toString(): String {
        return "Deal(dealImage=${dealImage}, title=${title}, titleColor=${titleColor}, " +
                "titleFontWeight=${titleFontWeight}, priceText=${priceText}, " +
                "priceTextColor=${priceTextColor}, priceTextFontWeight=${priceTextFontWeight}, " +
                "linkToDestination=${linkToDestination})"
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The image is written inline without a class header, so createFromParcel must read it
        // first, through ImageData.CREATOR rather than readParcelable.
        dealImage.writeToParcel(dest, flags)
        dest.writeString(title)
        dest.writeString(titleColor)
        // Font weights travel as enum names, and FontWeight.valueOf on read throws
        // IllegalArgumentException for an unknown name.
        dest.writeString(titleFontWeight.name)
        dest.writeString(priceText)
        dest.writeString(priceTextColor)
        dest.writeString(priceTextFontWeight.name)
        dest.writeString(linkToDestination)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Deal> = object : Parcelable.Creator<Deal> {
            // Every string read uses !!, so a null string in the Parcel throws
            // NullPointerException instead of producing a Deal.
            override fun createFromParcel(source: Parcel) = Deal(
                ImageData.CREATOR.createFromParcel(source),
                source.readString()!!,
                source.readString()!!,
                FontWeight.valueOf(source.readString()!!),
                source.readString()!!,
                source.readString()!!,
                FontWeight.valueOf(source.readString()!!),
                source.readString()!!)

            override fun newArray(size: Int): Array<Deal?> = arrayOfNulls(size)
        }
    }
}
