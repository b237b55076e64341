/*
 * Wraps a tenure name and writes it into a Parcel as a single string; MembershipPlusUpPlan relies
 * on this layout when it writes tenure.name directly.
 */
package com.miroro.glass.membership.api

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class MembershipPlusUpTenure(val name: String) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MembershipPlusUpTenure> {
            override fun createFromParcel(source: Parcel): MembershipPlusUpTenure {
                // The !! throws if the parcel held a null string where a name was expected.
                val name = source.readString()!!
                return MembershipPlusUpTenure(name)
            }

            override fun newArray(size: Int): Array<MembershipPlusUpTenure?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }
}
