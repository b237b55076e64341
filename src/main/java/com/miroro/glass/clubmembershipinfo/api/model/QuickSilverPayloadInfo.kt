/*
 * Holds an optional expiry timestamp and optional slot messages, and flattens them into a Parcel
 * with a presence int before each value. CREATOR reads each flag and then its value in the same
 * order writeToParcel wrote them, so the two methods must change together.
 */
package com.miroro.glass.clubmembershipinfo.api.model

import android.os.Parcel
import android.os.Parcelable

data class QuickSilverPayloadInfo(
    val expiresAt: Long?,
    val messages: SlotMessagesInfo?
) : Parcelable {

    /**
     * Leaves both fields null, so writing this instance yields two 0 flags and nothing else.
     */
    constructor() : this(null, null)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // 0 marks a missing value, 1 a present one
            if (expiresAt == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(expiresAt)
            }
            if (messages == null) {
                writeInt(0)
            } else {
                writeInt(1)
                messages.writeToParcel(this, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<QuickSilverPayloadInfo> {

        override fun createFromParcel(parcel: Parcel): QuickSilverPayloadInfo {
            // A 0 flag skips the readLong entirely, while the 1 written for a present value leads
            // to readLong; the second check treats any nonzero flag as present, so 1 selects the
            // SlotMessagesInfo read.
            return QuickSilverPayloadInfo(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() != 0) SlotMessagesInfo.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<QuickSilverPayloadInfo?> {
            return arrayOfNulls(size)
        }
    }
}
