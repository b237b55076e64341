/*
 * Parcelable holder for one nullable status string. writeToParcel writes exactly one string, and
 * ParcelCreator reads exactly one back. If a field is added, both sides must change together, or
 * the reads drift out of step with the writes.
 */
package com.miroro.glass.seller.notifications.service

import android.os.Parcel
import android.os.Parcelable

public data class SellerCreateSubscriptionResponse(
    public val status: String? = null,
) : Parcelable {
    public override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(status)
    }

    public override fun describeContents(): Int = 0

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<SellerCreateSubscriptionResponse> = ParcelCreator()
    }

    public class ParcelCreator : Parcelable.Creator<SellerCreateSubscriptionResponse> {
        public override fun createFromParcel(source: Parcel): SellerCreateSubscriptionResponse =
            SellerCreateSubscriptionResponse(status = source.readString())

        public override fun newArray(size: Int): Array<SellerCreateSubscriptionResponse?> =
            arrayOfNulls(size)
    }
}
