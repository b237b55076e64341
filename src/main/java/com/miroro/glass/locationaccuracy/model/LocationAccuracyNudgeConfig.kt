/*
 * Carries a nudge's title and subtitle, four enum choices and an optional far-away flag as a
 * Parcelable value. Enums travel by name and are restored with valueOf, and the nullable flag uses
 * a presence int before its value. createFromParcel must read exactly what writeToParcel writes,
 * in the same order. A no-argument constructor gives empty text with UNKNOWN or NO_ACTION
 * defaults.
 */
package com.miroro.glass.locationaccuracy.model

import locationaccuracy.AdClickAction
import locationaccuracy.DefaultStoreOptions
import locationaccuracy.OtpViewModel
import locationaccuracy.RewardModel
import android.os.Parcel
import android.os.Parcelable

class LocationAccuracyNudgeConfig(
    val title: String,
    val subtitle: String,
    val intent: OtpViewModel,
    val primaryCtaAction: RewardModel,
    val selectionType: DefaultStoreOptions,
    val farAwayFlag: Boolean?,
    val context: AdClickAction
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationAccuracyNudgeConfig) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        // Enum fields compare by reference. The nullable Boolean compares by value, so null
        // differs from false.
        if (intent !== other.intent) return false
        if (primaryCtaAction !== other.primaryCtaAction) return false
        if (selectionType !== other.selectionType) return false
        if (farAwayFlag != other.farAwayFlag) return false
        if (context !== other.context) return false
        return true
    }
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + intent.hashCode()
        result = 31 * result + primaryCtaAction.hashCode()
        result = 31 * result + selectionType.hashCode()
        result = 31 * result + farAwayFlag.hashCode()
        result = 31 * result + context.hashCode()
        return result
    }
    override fun toString(): String {
        return "LocationAccuracyNudgeConfig(title=$title, subtitle=$subtitle, intent=$intent, primaryCtaAction=$primaryCtaAction, selectionType=" +
            "$selectionType, farAwayFlag=$farAwayFlag, context=$context)"
    }

    override fun describeContents() = 0
    /**
     * Convert to parcel
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(intent.name)
        parcel.writeString(primaryCtaAction.name)
        parcel.writeString(selectionType.name)
        // Three-state encoding: null writes [0], false writes [1, 0] and true writes [1, 1].
        if (farAwayFlag == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (farAwayFlag) 1 else 0)
        }
        parcel.writeString(context.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LocationAccuracyNudgeConfig> {
            /**
             * Read from parcel
             */
            override fun createFromParcel(parcel: Parcel) = LocationAccuracyNudgeConfig(parcel.readString()!!, parcel.readString()!!, OtpViewModel.valueOf(
                parcel.readString()!!), RewardModel.valueOf(parcel.readString()!!), DefaultStoreOptions.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0, AdClickAction.valueOf(parcel.readString()!!))

            override fun newArray(size: Int) = arrayOfNulls<LocationAccuracyNudgeConfig?>(size)
        }
    }

    /**
     * Defaults are empty strings, UNKNOWN for intent, selection type and context, NO_ACTION for
     * the CTA, and no far-away flag.
     */
    constructor(): this("", "",
        OtpViewModel.UNKNOWN, RewardModel.NO_ACTION, DefaultStoreOptions.UNKNOWN, null, AdClickAction.UNKNOWN)
}
