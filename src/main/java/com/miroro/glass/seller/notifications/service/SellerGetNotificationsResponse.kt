/*
 * Parcelable response that pairs metadata with a list of notifications. writeToParcel writes meta
 * first, then the list size, then each notification in turn. The creator reads in the same order
 * and uses the size both to presize the list and to know how many records to read. Both fields
 * have defaults, so a no-argument instance holds default meta and an empty list.
 */
package com.miroro.glass.seller.notifications.service

import android.os.Parcel
import android.os.Parcelable

public data class SellerGetNotificationsResponse(
    public val meta: SellerNotificationMetaData = SellerNotificationMetaData(),
    public val notifications: List<SellerNotification> = emptyList(),
) : Parcelable {
    public override fun writeToParcel(dest: Parcel, flags: Int) {
        meta.writeToParcel(dest, flags)
        dest.writeInt(notifications.size)
        notifications.forEach { _item ->
            _item.writeToParcel(dest, flags)
        }
    }

    public override fun describeContents(): Int = 0

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<SellerGetNotificationsResponse> = ParcelCreator()
    }

    public class ParcelCreator : Parcelable.Creator<SellerGetNotificationsResponse> {
        public override fun createFromParcel(source: Parcel): SellerGetNotificationsResponse {
            // Meta is read without a presence flag because the non-null property is always
            // written.
            val `_meta` = SellerNotificationMetaData.CREATOR.createFromParcel(source)
            val _notifications_size = source.readInt()
            val `_notifications` =
                ArrayList<SellerNotification>(_notifications_size).apply {
                // An empty list writes a size of 0, so this loop reads nothing and the result is
                // an empty list.
                repeat(_notifications_size) {
                    add(SellerNotification.CREATOR.createFromParcel(source))
                }
            }
            return SellerGetNotificationsResponse(meta = _meta, notifications = _notifications)
        }

        public override fun newArray(size: Int): Array<SellerGetNotificationsResponse?> =
            arrayOfNulls(size)
    }
}
