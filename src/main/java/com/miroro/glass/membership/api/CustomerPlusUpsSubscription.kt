/*
 * Holds one plus-up status, UNKNOWN when none is given, and carries it through a Parcel as the
 * enum constant's name; the Moshi annotation generates its JSON adapter.
 */
package com.miroro.glass.membership.api

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class CustomerPlusUpsSubscription(val plusUpStatus: MembershipPlusUpStatus = MembershipPlusUpStatus.UNKNOWN) :  Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CustomerPlusUpsSubscription> {
            override fun createFromParcel(source: Parcel): CustomerPlusUpsSubscription {
                // Reads the name that writeToParcel wrote; valueOf throws for a name that no
                // constant has.
                val plusUpStatus = MembershipPlusUpStatus.valueOf(source.readString()!!)
                return CustomerPlusUpsSubscription(plusUpStatus)
            }

            override fun newArray(size: Int): Array<CustomerPlusUpsSubscription?> {
                return arrayOfNulls(size)
            }
        }
    }
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(plusUpStatus.name)
    }
}
