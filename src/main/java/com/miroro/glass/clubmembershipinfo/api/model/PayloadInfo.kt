/*
 * Carries channel, device and page text, an optional CustomerInfo and two string lists through a
 * Parcel, written and read in one fixed field order.
 */
package com.miroro.glass.clubmembershipinfo.api.model

import android.os.Parcel
import android.os.Parcelable

data class PayloadInfo(
    val channel: String?,
    val customer: CustomerInfo?,
    val slots: List<String>,
    val deviceType: String?,
    val pageType: String?,
    val coupons: List<String>?
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PayloadInfo> = PayloadInfoCreator()
    }
    class PayloadInfoCreator : Parcelable.Creator<PayloadInfo> {
        override fun createFromParcel(parcel: Parcel): PayloadInfo {
            return PayloadInfo(
                parcel.readString(),
                if (parcel.readInt() == 0) null else CustomerInfo.CREATOR.createFromParcel(parcel),
                parcel.createStringArrayList()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<PayloadInfo?> = arrayOfNulls(size)
    }
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(channel)
            if (customer == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                customer?.writeToParcel(this, flags)
            }
            writeStringList(slots)
            writeString(deviceType)
            writeString(pageType)
            writeStringList(coupons)
        }
    }
}
