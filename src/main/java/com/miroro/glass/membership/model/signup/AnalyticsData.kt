/*
 * Bundles an overlay event type with a request code so the pair can travel in an Android Parcel.
 * writeToParcel stores the enum by its constant name and then stores the int.
 */
package com.miroro.glass.membership.model.signup

import enums.OverlayEventType
import android.os.Parcel
import android.os.Parcelable

data class AnalyticsData(
    val overlayEventType: OverlayEventType,
    val requestCode: Int,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(overlayEventType.name)
        dest.writeInt(requestCode)
    }

    companion object CREATOR : Parcelable.Creator<AnalyticsData> {
        override fun createFromParcel(parcel: Parcel): AnalyticsData {
            // Reads in the same order as writeToParcel: the name string first, then the int.
            // valueOf throws if the name is not an OverlayEventType constant, and a null string
            // fails the cast.
            return AnalyticsData(
                overlayEventType = OverlayEventType.valueOf(parcel.readString() as String),
                requestCode = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<AnalyticsData?> {
            return arrayOfNulls(size)
        }
    }
}
