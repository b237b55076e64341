/*
 * Pairs a plan with an optional customer subscription and writes both into a Parcel, with the
 * subscription behind an int presence flag; the generated Moshi adapter handles JSON.
 */
package com.miroro.glass.membership.api

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
class MembershipPlusUp(val plan: MembershipPlusUpPlan, val customerSubscription: CustomerPlusUpsSubscription?) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MembershipPlusUp> {
            override fun createFromParcel(source: Parcel): MembershipPlusUp {
                val plan = MembershipPlusUpPlan.CREATOR.createFromParcel(source)
                // Reads in the order writeToParcel wrote: the plan's fields first, then the flag,
                // where 0 means no subscription follows.
                val customerSubscription = if (source.readInt() == 0) null else CustomerPlusUpsSubscription.CREATOR.createFromParcel(source)
                return MembershipPlusUp(plan, customerSubscription)
            }

            override fun newArray(size: Int): Array<MembershipPlusUp?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        plan.writeToParcel(dest, flags)
        // The flag lets the reader tell a null subscription from a written one.
        if (customerSubscription == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            customerSubscription.writeToParcel(dest, flags)
        }
    }
}
