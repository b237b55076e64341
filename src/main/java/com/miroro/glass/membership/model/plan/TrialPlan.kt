/*
 * Carries an optional id, name and label for a trial plan across Android Parcels. writeToParcel
 * emits the three strings in a fixed order, and CREATOR rebuilds the object by reading them back
 * in that same order.
 */
package com.miroro.glass.membership.model.plan

import android.os.Parcel
import android.os.Parcelable

class TrialPlan(
    val id: String?,
    val name: String?,
    val label: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcelOut: Parcel, flags: Int) {
        parcelOut.writeString(id)
        parcelOut.writeString(name)
        parcelOut.writeString(label)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrialPlan> = object : Parcelable.Creator<TrialPlan> {
            override fun createFromParcel(parcel: Parcel): TrialPlan {
                // Reads must follow the write order. A null string that was written comes back as
                // null.
                return TrialPlan(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<TrialPlan?> {
                return arrayOfNulls(size)
            }
        }
    }
}
