/*
 * Holds an optional count that can be parcelled or handled by a Moshi-generated adapter. In the
 * parcel, the nullable Int goes out as a presence flag followed by the value. So null writes a
 * single 0, and 42 writes 1 and then 42.
 */
package com.miroro.glass.seller.notifications.service

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SellerGetNotificationCountResponse(
    public val count: Int? = null,
) : Parcelable {
    public override fun writeToParcel(dest: Parcel, flags: Int) {
        if (count == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(count)
        }
    }

    public override fun describeContents(): Int = 0

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<SellerGetNotificationCountResponse> = ParcelCreator()
    }

    public class ParcelCreator : Parcelable.Creator<SellerGetNotificationCountResponse> {
        /**
         * The flag is read first, and the second readInt runs only when the flag is nonzero. So a
         * null count consumes exactly one int, matching what writeToParcel wrote.
         */
        public override fun createFromParcel(source: Parcel): SellerGetNotificationCountResponse =
            SellerGetNotificationCountResponse(count = if (source.readInt() == 0) null else
            source.readInt())

        public override fun newArray(size: Int): Array<SellerGetNotificationCountResponse?> =
            arrayOfNulls(size)
    }
}
