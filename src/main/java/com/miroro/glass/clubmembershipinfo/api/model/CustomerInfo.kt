/*
 * Wraps an optional MembershipInfo for an Android Parcel, writing a presence marker ahead of the
 * nested fields, which the creator reads back in the same order.
 */
package com.miroro.glass.clubmembershipinfo.api.model

import android.os.Parcel
import android.os.Parcelable

data class CustomerInfo(val membership: MembershipInfo? = null): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomerInfo> = CustomerInfoCreator()
    }
    class CustomerInfoCreator : Parcelable.Creator<CustomerInfo> {
        override fun createFromParcel(parcel: Parcel): CustomerInfo {
            // A marker of 0 means no membership was written; any other value means
            // MembershipInfo's fields follow at once.
            return CustomerInfo(
                if (parcel.readInt() == 0) null else MembershipInfo.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<CustomerInfo?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (membership == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            with(parcel) {
                membership?.writeToParcel(this, flags)
            }
        }
    }

}
