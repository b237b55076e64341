/*
 * Carries a callout nudge banner's text, images, colours, accessibility labels and tracking
 * fields, and writes them into an Android Parcel by hand. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same constructor order. Nullable booleans
 * and images get an int presence flag first, the enum is stored as its name, and strings are
 * written directly.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable
import fulfillment.FulfillmentType

data class CalloutNudgeBannerData(
    val titleText: String? = null,
    val shouldShowCloseButton: Boolean? = false,
    val leftIconURL: TempoImage? = null,
    val rightBackgroundImageURL: TempoImage? = null,
    val backgroundColor: String = "",
    val showBanner: Boolean? = false,
    val assetType: String = "",
    val defaultFulfillmentType: FulfillmentType = FulfillmentType.UNKNOWN,
    val nudgeType: String = "",
    val nubbinColor: String = "",
    val contentAccessibilityInfo: String = "",
    val closeButtonAccessibilityInfo: String = "",
    val athAsset: String? = "",
    val athModule: String = "",
    val timeStamp: String = "",
    val moduleZone: String = ""
) : Parcelable {

    // Nullable values are preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(titleText)
        // A Boolean? takes two ints, the flag and then 1 for true or 0 for false: false writes 1,0
        // and null writes only 0.
        if (shouldShowCloseButton == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (shouldShowCloseButton) 1 else 0)
        }
        // A present image is written inline by TempoImage's own writeToParcel, so the reader hands
        // the same parcel position to TempoImage.CREATOR.
        if (leftIconURL == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            leftIconURL.writeToParcel(parcel, flags)
        }
        if (rightBackgroundImageURL == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            rightBackgroundImageURL.writeToParcel(parcel, flags)
        }
        parcel.writeString(backgroundColor)
        if (showBanner == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (showBanner) 1 else 0)
        }
        parcel.writeString(assetType)
        // The enum is stored as its constant name and rebuilt with valueOf, so both sides need the
        // same names; an unknown name makes valueOf throw.
        parcel.writeString(defaultFulfillmentType.name)
        parcel.writeString(nudgeType)
        parcel.writeString(nubbinColor)
        parcel.writeString(contentAccessibilityInfo)
        parcel.writeString(closeButtonAccessibilityInfo)
        // Like titleText, athAsset is nullable and is read back without orEmpty, so a null
        // survives the round trip.
        parcel.writeString(athAsset)
        parcel.writeString(athModule)
        parcel.writeString(timeStamp)
        parcel.writeString(moduleZone)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CalloutNudgeBannerData> {
        override fun createFromParcel(parcel: Parcel): CalloutNudgeBannerData {
            // Arguments are positional and read in write order; each readInt().takeIf { it != 0 }
            // consumes the flag and reads the value only when the flag was nonzero, otherwise
            // yielding null.
            return CalloutNudgeBannerData(
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                parcel.readInt().takeIf { it != 0 }?.let { TempoImage.CREATOR.createFromParcel(parcel) },
                parcel.readInt().takeIf { it != 0 }?.let { TempoImage.CREATOR.createFromParcel(parcel) },
                parcel.readString().orEmpty(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                parcel.readString().orEmpty(),
                FulfillmentType.valueOf(parcel.readString()!!),
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readString(),
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty()
            )
        }

        override fun newArray(size: Int): Array<CalloutNudgeBannerData?> {
            return arrayOfNulls(size)
        }
    }
}
