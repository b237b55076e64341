/*
 * Holds the title, body and two optional button configs of the remove-membership bottom sheet, and
 * parcels them in a fixed order. Each nullable button is written as an int marker: 1 followed by
 * its own parceled fields when present, or 0 alone when null. createFromParcel checks that marker
 * before calling RemoveMembershipCtaConfig.CREATOR, so reads must follow the writes exactly:
 * title, content, primary marker and data, then secondary marker and data.
 */
package com.miroro.glass.specialized.experience.api.bannerView

import android.os.Parcel
import android.os.Parcelable

/**
 * [RemoveMembershipBottomSheetData] is a data class that holds the data of the remove membership bottom sheet
 *
 */
data class RemoveMembershipBottomSheetData(
    @JvmField val removeMembershipTitle: String,
    @JvmField val removeMembershipContent: String,
    @JvmField val removeMembershipPrimaryButton: RemoveMembershipCtaConfig?,
    @JvmField val removeMembershipSecondaryButton: RemoveMembershipCtaConfig?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(removeMembershipTitle)
        dest.writeString(removeMembershipContent)
        // When the button is present, let returns the non-null Unit from writeToParcel, so the
        // elvis branch does not also write 0; when it is null, only 0 is written.
        removeMembershipPrimaryButton?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        removeMembershipSecondaryButton?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<RemoveMembershipBottomSheetData> {
        override fun createFromParcel(parcel: Parcel): RemoveMembershipBottomSheetData {
            return RemoveMembershipBottomSheetData(
                parcel.readString() as String,
                parcel.readString() as String,
                if (parcel.readInt() != 0) {
                    RemoveMembershipCtaConfig.CREATOR.createFromParcel(parcel)
                } else null,
                if (parcel.readInt() != 0) {
                    RemoveMembershipCtaConfig.CREATOR.createFromParcel(parcel)
                } else null
            )
        }

        override fun newArray(size: Int): Array<RemoveMembershipBottomSheetData?> {
            return arrayOfNulls(size)
        }
    }

    constructor() : this(
        removeMembershipTitle = "",
        removeMembershipContent = "",
        removeMembershipPrimaryButton = null,
        removeMembershipSecondaryButton = null
    )
}
