/*
 * Carries a member's active and paid flags, status text and benefit codes, and can be read by a
 * generated Moshi adapter or passed through an Android Parcel. The Parcel constructor must read
 * the fields in exactly the order that writeToParcel writes them.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonClass
import cxo.fulfillment.MembershipBenefitCode
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class MembershipData(
    val isActiveMember: Boolean = false,
    val isPaidMember: Boolean? = null,
    val status: String? = "",
    val benefitCodes: List<MembershipBenefitCode> = emptyList()
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<MembershipData> {
        override fun createFromParcel(parcel: Parcel): MembershipData {
            return MembershipData(parcel)
        }

        override fun newArray(size: Int): Array<MembershipData?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        List(parcel.readInt()) { MembershipBenefitCode.valueOf(parcel.readString()!!) }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isActiveMember) 1 else 0)
        // A leading 0 marks null; otherwise a 1 is followed by the value. So null, false and true
        // are written as 0, then 1 0, then 1 1.
        if (isPaidMember == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isPaidMember) 1 else 0)
        }
        parcel.writeString(status)
        // The codes travel as enum names preceded by a count. The constructor rebuilds them with
        // valueOf, which throws IllegalArgumentException for a name the enum does not have.
        parcel.writeStringList(benefitCodes.map { it.name })
    }
}
