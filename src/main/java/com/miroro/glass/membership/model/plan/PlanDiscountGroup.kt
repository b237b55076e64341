/*
 * Holds an optional discount group name, read from JSON by its generated Moshi adapter and carried
 * through a Parcel as one string that may be null.
 */
package com.miroro.glass.membership.model.plan

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class PlanDiscountGroup(val name: String? = null) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null, and createFromParcel passes readString() to the constructor
        // without !!, so a null name survives the round trip.
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlanDiscountGroup> {
        override fun createFromParcel(parcel: Parcel): PlanDiscountGroup {
            return PlanDiscountGroup(parcel.readString())
        }

        override fun newArray(size: Int): Array<PlanDiscountGroup?> {
            return arrayOfNulls(size)
        }
    }
}
