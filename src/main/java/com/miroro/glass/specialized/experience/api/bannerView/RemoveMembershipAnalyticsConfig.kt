/*
 * Holds three string values used for remove-membership analytics and moves them through a Parcel
 * as three strings, written and read in the same field order. The no-argument constructor fills
 * every field with an empty string.
 */
package com.miroro.glass.specialized.experience.api.bannerView

import android.os.Parcel
import android.os.Parcelable

/**
 * [RemoveMembershipAnalyticsConfig] is a data class that holds the data of the remove membership bottom sheet for analytics
 *
 */
data class RemoveMembershipAnalyticsConfig(
    @JvmField val isTrialEligible: String,
    @JvmField val configTitle: String,
    @JvmField val membershipType: String
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(isTrialEligible)
        dest.writeString(configTitle)
        dest.writeString(membershipType)
    }

    companion object CREATOR : Parcelable.Creator<RemoveMembershipAnalyticsConfig> {
        override fun createFromParcel(parcel: Parcel): RemoveMembershipAnalyticsConfig {
            // Values are matched by position only, so reordering the writes in writeToParcel
            // without reordering these reads would swap the fields.
            return RemoveMembershipAnalyticsConfig(
                parcel.readString() as String,
                parcel.readString() as String,
                parcel.readString() as String
            )
        }

        override fun newArray(size: Int): Array<RemoveMembershipAnalyticsConfig?> {
            return arrayOfNulls(size)
        }
    }
    constructor() : this(
        isTrialEligible = "",
        configTitle = "",
        membershipType = "")
}
