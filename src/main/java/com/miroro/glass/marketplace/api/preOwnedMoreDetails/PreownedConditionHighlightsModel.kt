/*
 * Parcels one highlight entry whose image, icon, heading and content may each be null. Each image
 * model is preceded by a 0/1 flag, and its three strings are written only when the model is
 * present. The two nullable strings go straight through writeString and readString, which carry
 * null themselves.
 */
package com.miroro.glass.marketplace.api.preOwnedMoreDetails

import android.os.Parcel
import android.os.Parcelable

data class PreownedConditionHighlightsModel(
    val highlightImage: HighlightImageModel?,
    val highlightIcon: HighlightImageModel?,
    val highlightHeading: String?,
    val highlightContent: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (highlightImage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            highlightImage.writeToParcel(parcel, flags)
        }
        if (highlightIcon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            highlightIcon.writeToParcel(parcel, flags)
        }
        parcel.writeString(highlightHeading)
        parcel.writeString(highlightContent)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PreownedConditionHighlightsModel> {
        override fun createFromParcel(parcel: Parcel): PreownedConditionHighlightsModel {
            // The two flag checks run in argument order, so the first flag governs the image and
            // the second the icon, matching the write order.
            return PreownedConditionHighlightsModel(
                if (parcel.readInt() == 0) null else HighlightImageModel.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else HighlightImageModel.createFromParcel(parcel),
                parcel.readString(), parcel.readString()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<PreownedConditionHighlightsModel?>(size)
    }
}
