/*
 * Carries an optional analytics context and page name, both enums, across a Parcel. Each field is
 * written as a presence int, 0 for null and 1 otherwise, followed by the constant's name only when
 * present. createFromParcel reads the same marker-then-name sequence for each field in turn and
 * rebuilds the constant with valueOf.
 */
package com.miroro.glass.signature.capture.api

import android.os.Parcel
import android.os.Parcelable
import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum

data class SignatureCaptureBottomsheetAnalyticsConfig(
    val analyticsContext: ContextEnum? = null,
    val analyticsPageName: PageEnum? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (analyticsContext == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The constant is stored by name, not ordinal, so reordering enum entries is harmless,
            // but renaming one makes older parcels unreadable.
            parcel.writeString(analyticsContext.name)
        }

        if (analyticsPageName == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(analyticsPageName.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SignatureCaptureBottomsheetAnalyticsConfig> = object : Parcelable.Creator<SignatureCaptureBottomsheetAnalyticsConfig> {
            override fun createFromParcel(parcel: Parcel): SignatureCaptureBottomsheetAnalyticsConfig {
                val analyticsContext = if (parcel.readInt() == 0) {
                    null
                } else {
                    // The !! relies on the writer always following a 1 marker with a non-null
                    // name; valueOf throws IllegalArgumentException if that name is no longer a
                    // constant.
                    ContextEnum.valueOf(parcel.readString()!!)
                }

                val analyticsPageName = if (parcel.readInt() == 0) {
                    null
                } else {
                    PageEnum.valueOf(parcel.readString()!!)
                }

                return SignatureCaptureBottomsheetAnalyticsConfig(
                    analyticsContext,
                    analyticsPageName
                )
            }

            override fun newArray(size: Int): Array<SignatureCaptureBottomsheetAnalyticsConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
