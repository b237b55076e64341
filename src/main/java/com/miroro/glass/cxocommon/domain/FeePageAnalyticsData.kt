/*
 * Carries a fee page's analytics identifiers as a Parcelable: two strings plus an optional page
 * enum and an optional context enum. Each enum is written as a presence flag of 0 or 1 followed by
 * the constant's name, and createFromParcel reads the fields back in the same order.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable
import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum

data class FeePageAnalyticsData(
    val overlayNameAnalytics: String? = null,
    val deliveryFeeAnalyticsKey : String? = null,
    val pageName: PageEnum? = null,
    val context : ContextEnum? = null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString accepts null and readString returns it, so the two strings need no presence
        // flag.
        dest.writeString(overlayNameAnalytics)
        dest.writeString(deliveryFeeAnalyticsKey)
        if(pageName == null){
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Only the name is stored, and on reading valueOf throws if no PageEnum constant has
            // that name.
            dest.writeString(pageName.name)
        }
        if(context == null){
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(context.name)
        }
    }

    companion object CREATOR : Parcelable.Creator<FeePageAnalyticsData> {
        override fun createFromParcel(parcel: Parcel): FeePageAnalyticsData {
            return FeePageAnalyticsData(
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() == 0){
                    null
                } else {
                    PageEnum.valueOf(parcel.readString()!!)
                },
                if(parcel.readInt() != 0){
                    // A non-zero flag here means a ContextEnum name follows, even though the test
                    // is written the other way round from the pageName test above.
                    ContextEnum.valueOf(parcel.readString()!!)
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<FeePageAnalyticsData?> {
            return arrayOfNulls(size)
        }
    }
}
