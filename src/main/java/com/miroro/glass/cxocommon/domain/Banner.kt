/*
 * Carries eight string fields of a banner through Android Parcels. Because it has no JSON
 * annotation, Parcelable is its only serialization here. writeToParcel and BannerCreator use one
 * fixed order, and every field, the is-prefixed ones included, is stored as a string.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable

data class Banner(
    val title: String,
    val description: String,
    val buttonLabel: String,
    val buttonAnalyticsName: String,
    val isOptedIn: String,
    val isTrialEligible: String,
    val isDeliveryEligible: String,
    val bookslotTab: String
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Banner> = BannerCreator()
    }

    override fun describeContents(): Int = 0

    /**
     * This order is the parcel format: adding, removing or moving a field means changing
     * BannerCreator the same way, or values land in the wrong properties.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(buttonLabel)
        dest.writeString(buttonAnalyticsName)
        dest.writeString(isOptedIn)
        dest.writeString(isTrialEligible)
        dest.writeString(isDeliveryEligible)
        dest.writeString(bookslotTab)
    }

    class BannerCreator : Parcelable.Creator<Banner> {
        override fun createFromParcel(source: Parcel): Banner = Banner(
                title = source.readString() ?: "",
                description = source.readString() ?: "",
                buttonLabel = source.readString() ?: "",
                buttonAnalyticsName = source.readString() ?: "",
                isOptedIn = source.readString() ?: "",
                isTrialEligible = source.readString() ?: "",
                isDeliveryEligible = source.readString() ?: "",
                bookslotTab = source.readString() ?: "")

        override fun newArray(size: Int): Array<Banner?> = arrayOfNulls(size)
    }
}
