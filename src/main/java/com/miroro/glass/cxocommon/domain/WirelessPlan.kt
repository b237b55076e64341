/*
 * Holds a plan id, a mobile number and an optional postpaid plan, all nullable with defaults, and
 * passes them through a Parcel and JSON. The nested PostPaidPlan is written inline after a
 * presence flag. writeToParcel and createFromParcel must therefore mirror each other's order
 * exactly.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WirelessPlan(val planId: String? = "", val mobileNumber: String? = "", val postPaidPlan: PostPaidPlan? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(planId)
        parcel.writeString(mobileNumber)
        // The 0/1 flag tells createFromParcel whether PostPaidPlan data follows. Without it, a
        // null plan could not be told apart from a present one.
        if (postPaidPlan == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            postPaidPlan?.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<WirelessPlan> {
        override fun createFromParcel(parcel: Parcel): WirelessPlan {
            val planId = parcel.readString()
            val mobileNumber = parcel.readString()
            val postPaidPlan: PostPaidPlan? = if (parcel.readInt() == 0) {
                null
            } else {
                // Reads the nested plan from the same parcel at this position, where writeToParcel
                // put it.
                PostPaidPlan.CREATOR.createFromParcel(parcel)
            }
            return WirelessPlan(planId = planId, mobileNumber = mobileNumber, postPaidPlan = postPaidPlan)
        }

        override fun newArray(size: Int): Array<WirelessPlan?> {
            return arrayOfNulls(size)
        }
    }
}
