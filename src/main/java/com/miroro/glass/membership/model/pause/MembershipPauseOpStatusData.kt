/*
 * Carries the result of a membership pause operation across a Parcel: the operation type, a
 * request code, two optional date strings and an optional price. The enum is stored by name, and
 * the nullable price sits behind an int marker. createFromParcel reads the slots in the same order
 * writeToParcel writes them.
 */
package com.miroro.glass.membership.model.pause

import membershipflow.OpType
import android.os.Parcel
import android.os.Parcelable
import app.util.parcel.ParcelWriter

data class MembershipPauseOpStatusData(
    val opType: OpType,
    val requestCode: Int,
    val postPauseBillingDate: String?,
    val membershipPauseStartDate: String?,
    val tenurePrice: Double?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Because the enum is stored by name, reading it back calls OpType.valueOf, which throws
        // IllegalArgumentException if the name matches no constant.
        parcel.writeString(opType.name)
        parcel.writeInt(requestCode)
        parcel.writeString(postPauseBillingDate)
        parcel.writeString(membershipPauseStartDate)
        // A null price leaves a single 0 int. The reader reads a double only after a nonzero
        // marker, so writeDoubleValue must put a nonzero int ahead of the double.
        tenurePrice?.let {
            ParcelWriter.writeDoubleValue(parcel, 1, it)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MembershipPauseOpStatusData> {
        override fun createFromParcel(parcel: Parcel): MembershipPauseOpStatusData {
            return MembershipPauseOpStatusData(
                opType = OpType.valueOf(parcel.readString()!!),
                requestCode = parcel.readInt(),
                postPauseBillingDate = parcel.readString(),
                membershipPauseStartDate = parcel.readString(),
                tenurePrice = parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() })
        }

        override fun newArray(size: Int) = arrayOfNulls<MembershipPauseOpStatusData>(size)
    }
}
