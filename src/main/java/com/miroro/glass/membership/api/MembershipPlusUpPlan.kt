/*
 * Holds a plan's display name and tenure and writes both into a Parcel as two strings: displayName
 * first, then the tenure's name.
 */
package com.miroro.glass.membership.api

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class MembershipPlusUpPlan(val displayName: String,val tenure: MembershipPlusUpTenure) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MembershipPlusUpPlan> {
            override fun createFromParcel(source: Parcel): MembershipPlusUpPlan {
                val displayName = source.readString()!!
                // MembershipPlusUpTenure's creator reads the single string it writes, so the plain
                // tenure.name written below matches what it expects.
                val tenure = MembershipPlusUpTenure.CREATOR.createFromParcel(source)
                return MembershipPlusUpPlan(displayName, tenure)
            }

            override fun newArray(size: Int): Array<MembershipPlusUpPlan?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // These writes must stay in the order createFromParcel reads them.
        dest.writeString(displayName)
        dest.writeString(tenure.name)
    }
}
