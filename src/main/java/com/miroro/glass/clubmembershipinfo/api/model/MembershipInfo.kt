/*
 * Describes one membership with nullable fields and writes it to a Parcel field by field. Strings
 * go through writeString directly. Each nullable Boolean and the nullable Int use a presence
 * marker of 0 or 1, followed by the value only when it is present. MembershipInfoCreator reads
 * them back in exactly the write order, so adding or moving a field needs matching edits on both
 * sides.
 */
package com.miroro.glass.clubmembershipinfo.api.model

import android.os.Parcel
import android.os.Parcelable

data class MembershipInfo(
    val membershipType: String?,
    val isPlusMember: Boolean?,
    val membershipId: String?,
    val isAutoRenew: Boolean?,
    val isAddOnMember: Boolean?,
    val isComplementaryMember: Boolean?,
    val membershipDaysToExpire: Int?
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MembershipInfo> = MembershipInfoCreator()
    }
    class MembershipInfoCreator : Parcelable.Creator<MembershipInfo> {
        override fun createFromParcel(parcel: Parcel): MembershipInfo {
            return MembershipInfo(
                parcel.readString(),

                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<MembershipInfo?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(membershipType)
            if (isPlusMember == null) {
                parcel.writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isPlusMember) 1 else 0)
            }

            writeString(membershipId)

            if (isAutoRenew == null) {
                parcel.writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isAutoRenew) 1 else 0)
            }
            if (isAddOnMember == null) {
                parcel.writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isAddOnMember) 1 else 0)
            }
            if (isComplementaryMember == null) {
                parcel.writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isComplementaryMember) 1 else 0)
            }
            // Zero days is still written as marker 1 then 0, so it reads back as 0 rather than
            // null.
            if (membershipDaysToExpire == null) {
                parcel.writeInt(0)
            } else {
                writeInt(1)
                writeInt(membershipDaysToExpire)
            }
        }
    }
}
