/*
 * Wraps a single required PayloadInfo for parcel transfer and adds no fields of its own.
 */
package com.miroro.glass.clubmembershipinfo.api.model

import android.os.Parcel
import android.os.Parcelable

data class QuickSilverServiceRequestInfo(
    val payload: PayloadInfo
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nothing else is written, so this parcel's layout is exactly PayloadInfo's, and
        // createFromParcel can hand the parcel straight to PayloadInfo.CREATOR.
        payload.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<QuickSilverServiceRequestInfo> {

        override fun createFromParcel(parcel: Parcel): QuickSilverServiceRequestInfo {
            return QuickSilverServiceRequestInfo(PayloadInfo.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<QuickSilverServiceRequestInfo?> {
            return arrayOfNulls(size)
        }
    }
}
