package com.miroro.glass.seller.home.service

import android.os.Parcel
import android.os.Parcelable
import candidate.Candidate
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Ads(
    val adsImage: String? = null,
    val externalLink: String? = null,
    val logoUrl: String? = null,
    val linkLabel: String? = null,
    val headingText: String? = null,
    val descriptionText : String? = null
) : Candidate, Parcelable {
    override fun describeContents(): Int {
        return  0
    }

    /**
     * Two ads are equal when their externalLink matches, whatever their images or texts; two ads
     * with null links are equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is Ads && externalLink == other.externalLink
    }

    // Must agree with equals, which only compares externalLink
    override fun hashCode(): Int {
        return externalLink?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Ads(adsImage=$adsImage, externalLink=$externalLink, logoUrl=$logoUrl, linkLabel=$linkLabel, headingText=$headingText, descriptionText=$descriptionText)"
    }

    /**
     * Writes the six strings in constructor order; createFromParcel reads them back positionally,
     * so both lists must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(adsImage)
        parcel.writeString(externalLink)
        parcel.writeString(logoUrl)
        parcel.writeString(linkLabel)
        parcel.writeString(headingText)
        parcel.writeString(descriptionText)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Ads> = object : Parcelable.Creator<Ads> {
            // readString returns null for null fields written above, preserving absent values.
            override fun createFromParcel(parcel: Parcel): Ads {
                return Ads(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Ads?> {
                return arrayOfNulls(size)
            }

        }


    }
}
