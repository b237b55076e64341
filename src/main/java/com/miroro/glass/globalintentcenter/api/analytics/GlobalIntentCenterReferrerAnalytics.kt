/*
 * Carries an analytics referrer, made of a required page enum and an optional context enum, across
 * Android Parcels. writeToParcel writes the page name first, then a 0/1 presence flag, and then
 * the context name only when the context is present. The creator reads these values in the same
 * order and rebuilds both enums by name, so the writer and the reader must change together.
 * Equality and the hash code cover both fields.
 */
package com.miroro.glass.globalintentcenter.api.analytics

import android.os.Parcel
import android.os.Parcelable
import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum

class GlobalIntentCenterReferrerAnalytics(
    val analyticsContext: ContextEnum?,
    val pageName: PageEnum) : Parcelable {
    class ReferrerAnalyticsCreator : Parcelable.Creator<GlobalIntentCenterReferrerAnalytics> {
        override fun createFromParcel(parcel: Parcel): GlobalIntentCenterReferrerAnalytics {
            // valueOf throws IllegalArgumentException if the written name is not a constant of the
            // reading side's PageEnum.
            val pageName = PageEnum.valueOf(parcel.readString()!!)
            val hasCtx = parcel.readInt()
            // A flag of 0 gives a null context; any other value reads the context name that
            // follows.
            val ctx = if (hasCtx == 0) null else ContextEnum.valueOf(parcel.readString()!!)
            return GlobalIntentCenterReferrerAnalytics(ctx, pageName)
        }

        override fun newArray(size: Int): Array<GlobalIntentCenterReferrerAnalytics?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GlobalIntentCenterReferrerAnalytics> =
            ReferrerAnalyticsCreator()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GlobalIntentCenterReferrerAnalytics) return false

        if (pageName != other.pageName) return false
        if (analyticsContext != other.analyticsContext) return false

        return true
    }

    override fun hashCode(): Int {
        var result = pageName.hashCode()
        result = 31 * result + (analyticsContext?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GlobalIntentCenterReferrerAnalytics(pageName=$pageName, analyticsContext=$analyticsContext)"
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pageName.name)
        if (analyticsContext == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeString(analyticsContext.name)
        }
    }
}
