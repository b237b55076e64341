/*
 * Parcelable Candidate with one flag that defaults to true. The flag is stored as an int, 1 for
 * true and 0 for false. On reading, any nonzero int becomes true, so only 0 gives false.
 */
package com.miroro.glass.seller.notifications.service

import android.os.Parcel
import android.os.Parcelable
import candidate.Candidate

public data class SellerLastNotification(
    public val isLast: Boolean = true,
) : Candidate, Parcelable {
    public override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isLast) 1 else 0)
    }

    public override fun describeContents(): Int = 0

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<SellerLastNotification> = ParcelCreator()
    }

    public class ParcelCreator : Parcelable.Creator<SellerLastNotification> {
        public override fun createFromParcel(source: Parcel): SellerLastNotification =
            SellerLastNotification(isLast = source.readInt() != 0)

        public override fun newArray(size: Int): Array<SellerLastNotification?> = arrayOfNulls(size)
    }
}
