/*
 * Lists account statuses, each with an upper-case string value. findStatusFromValue maps such a
 * string to its constant, for example "ONBOARDING_ACTIVE" to OnboardingActive. Parcels store the
 * constant's name, which Creator turns back into the constant with valueOf.
 */
package com.miroro.glass.seller.auth.api.model

import android.os.Parcel
import android.os.Parcelable

enum class AccountStatus(val value: String) : Parcelable {
    Active("ACTIVE"), InActive("INACTIVE"), Suspended("SUSPENDED"),
    OnboardingActive("ONBOARDING_ACTIVE"), Terminated("TERMINATED"),
    OnboardingInactive("ONBOARDING_INACTIVE"), TNSDeclined("TNS_DECLINED");

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountStatus> = Creator()

        /**
         * The comparison is exact and case-sensitive, so "active", null or any unknown value falls
         * back to InActive.
         */
        fun findStatusFromValue(value: String?) = values().find { it.value == value } ?: InActive
    }

    class Creator : Parcelable.Creator<AccountStatus> {
        override fun createFromParcel(parcel: Parcel) = AccountStatus.valueOf(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<AccountStatus>(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents() = 0

}
