/*
 * Carries the settings for a promotion group screen and flattens them into an Android Parcel so
 * they can pass between components. writeToParcel emits the fields in a fixed order, nesting
 * promotionData and analytics through their own writeToParcel, and CREATOR.createFromParcel reads
 * them back in exactly that order. A Parcel stores no field names, so adding, removing or
 * reordering a field means changing both methods together, or every later read is shifted.
 */
package com.miroro.glass.cart.api.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Data class represents UI configuration for Promotion Data Group
 */
data class PromotionGroupsConfig(
    val alertMessage: String?,
    val promotionData: PromotionData,
    val selectedGroupIndex: Int?,
    val primaryCtaText: String,
    val secondaryCtaText: String?,
    val pageTitle: String?,
    val showCloseButton: Boolean,
    val navGraphResId: Int?,
    val isCancellable: Boolean,
    val useFullHeight: Boolean,
    val analytics: AffirmAnalytics,
) : Parcelable {

    /**
     * Zero signals that the flattened data holds no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeString(alertMessage)
        promotionData.writeToParcel(parcel, flags)
        // Nullable ints are written as a presence flag followed by the value
        if (selectedGroupIndex == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(selectedGroupIndex)
        }
        parcel.writeString(primaryCtaText)
        parcel.writeString(secondaryCtaText)
        parcel.writeString(pageTitle)
        // Booleans go out as 1 or 0 and come back as true for any non-zero value.
        parcel.writeInt(if (showCloseButton) 1 else 0)
        if (navGraphResId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(navGraphResId)
        }
        parcel.writeInt(if (isCancellable) 1 else 0)
        parcel.writeInt(if (useFullHeight) 1 else 0)
        analytics.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<PromotionGroupsConfig> {
        override fun createFromParcel(parcel: Parcel): PromotionGroupsConfig =
            PromotionGroupsConfig(
                alertMessage = parcel.readString(),
                promotionData = PromotionData.CREATOR.createFromParcel(parcel),
                selectedGroupIndex = if (parcel.readInt() == 0) null else parcel.readInt(),
                primaryCtaText = parcel.readString()!!,
                secondaryCtaText = parcel.readString(),
                pageTitle = parcel.readString(),
                showCloseButton = parcel.readInt() != 0,
                navGraphResId = if (parcel.readInt() != 0) parcel.readInt() else null,
                isCancellable = parcel.readInt() != 0,
                useFullHeight = parcel.readInt() != 0,
                analytics = AffirmAnalytics.CREATOR.createFromParcel(parcel)
            )

        override fun newArray(size: Int): Array<PromotionGroupsConfig?> {
            return arrayOfNulls(size)
        }
    }
}
