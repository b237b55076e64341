/*
 * Lists account roles, each with a string value. findRoleFromValue maps a string to a role.
 * Parcels carry the constant's name, not its value, and Creator reads it back with valueOf, which
 * throws on an unknown name.
 */
package com.miroro.glass.seller.auth.api.model

import android.os.Parcel
import android.os.Parcelable

enum class AccountRole(val value: String) : Parcelable {
    Admin("Admin"), ReadWrite("ReadWrite"), ReadOnly("ReadOnly"), None("None");

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountRole> = Creator()

        /**
         * Matching is exact, and null or any unmatched string gives None instead of an error.
         */
        fun findRoleFromValue(value: String?) = values().find { it.value == value } ?: None
    }

    class Creator : Parcelable.Creator<AccountRole> {
        override fun createFromParcel(parcel: Parcel) = AccountRole.valueOf(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<AccountRole>(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents() = 0
}
