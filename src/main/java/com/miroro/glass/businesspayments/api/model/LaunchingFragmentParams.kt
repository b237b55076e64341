/*
 * Parcels a fragment's launch settings: an enum, an update flag, an optional
 * BusinessPaymentMethodType and an optional GroupInfo. Enums travel by name and are restored with
 * valueOf, which throws on an unknown name. Each nullable field is preceded by an int marker, 0
 * when it is absent and 1 when it is present, and createFromParcel checks that marker before
 * reading the value. The read order must match the write order exactly.
 */
package com.miroro.glass.businesspayments.api.model

import businesspayments.BusinessPaymentMethodType
import businesspayments.LaunchingFragmentEnum

import android.os.Parcel
import android.os.Parcelable

data class LaunchingFragmentParams(
    val launchingFragmentEnum: LaunchingFragmentEnum,
    val isForUpdate: Boolean,
    val businessPaymentMethodType: BusinessPaymentMethodType?,
    val groupInfo: GroupInfo?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(launchingFragmentEnum.name)
        parcel.writeInt(if (isForUpdate) 1 else 0)
        if (businessPaymentMethodType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(businessPaymentMethodType.name)
        }
        if (groupInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // GroupInfo is written inline rather than through writeParcelable, so no class name
            // precedes it and the reader calls GroupInfo.CREATOR directly.
            groupInfo.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    class LaunchingFragmentParamsCreator : Parcelable.Creator<LaunchingFragmentParams> {
        override fun createFromParcel(parcel: Parcel) = LaunchingFragmentParams(
            LaunchingFragmentEnum.valueOf(parcel.readString()!!),
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else BusinessPaymentMethodType.valueOf(parcel.readString()!!),
            if (parcel.readInt() == 0) null else GroupInfo.CREATOR.createFromParcel(parcel)
        )
        override fun newArray(size: Int) = arrayOfNulls<LaunchingFragmentParams>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LaunchingFragmentParams> = LaunchingFragmentParamsCreator()
    }
}
