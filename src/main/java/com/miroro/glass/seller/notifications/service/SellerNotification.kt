/*
 * Parcelable Candidate carrying one notification's fields, all nullable. writeToParcel emits the
 * fields in declaration order, and ParcelCreator reads them back in exactly that order. Adding,
 * removing or reordering a field therefore needs matching changes on both sides. Strings and the
 * string list are written with the Parcel calls that accept null. priority, eventTime and payload
 * are instead preceded by an int flag, 0 for null and 1 for present.
 */
package com.miroro.glass.seller.notifications.service

import android.os.Parcel
import android.os.Parcelable
import candidate.Candidate

public data class SellerNotification(
    public val eventId: String? = null,
    public val subscriberId: String? = null,
    public val tenant: String? = null,
    public val resourceName: String? = null,
    public val resourceNameFormatted: String? = null,
    public val redirectUrl: String? = null,
    public val eventTypeFormatted: String? = null,
    public val eventType: String? = null,
    public val priority: Int? = null,
    public val eventIdList: List<String>? = null,
    public val status: String? = null,
    public val eventTime: Long? = null,
    public val eventDate: String? = null,
    public val payload: SellerNotificationPayload? = null,
) : Candidate, Parcelable {
    public override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(eventId)
        dest.writeString(subscriberId)
        dest.writeString(tenant)
        dest.writeString(resourceName)
        dest.writeString(resourceNameFormatted)
        dest.writeString(redirectUrl)
        dest.writeString(eventTypeFormatted)
        dest.writeString(eventType)
        // Example: a priority of 3 writes 1 and then 3, while null writes only 0. The reader then
        // skips the value read whenever the flag is 0.
        if (priority == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(priority)
        }
        // writeStringList accepts a null list, and createStringArrayList on the read side gives
        // null back in that case.
        dest.writeStringList(eventIdList)
        dest.writeString(status)
        if (eventTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The value is written as a long, so the reader must use readLong; a readInt would
            // misalign every field after it.
            dest.writeLong(eventTime)
        }
        dest.writeString(eventDate)
        if (payload == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Only the payload's message string is written after the flag. The read side passes
            // the stream to SellerNotificationPayload.CREATOR, so that creator must consume
            // exactly this one string.
            dest.writeString(payload.message)
        }
    }

    public override fun describeContents(): Int = 0

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<SellerNotification> = ParcelCreator()
    }

    public class ParcelCreator : Parcelable.Creator<SellerNotification> {
        public override fun createFromParcel(source: Parcel): SellerNotification {
            val _eventId = source.readString()
            val _subscriberId = source.readString()
            val _tenant = source.readString()
            val _resourceName = source.readString()
            val _resourceNameFormatted = source.readString()
            val _redirectUrl = source.readString()
            val _eventTypeFormatted = source.readString()
            val _eventType = source.readString()
            // Each flag is read immediately before its value, keeping the read position aligned
            // with the write order above.
            val _priority_mask = source.readInt()
            val _priority = if (_priority_mask != 0) source.readInt() else null
            val _eventIdList = source.createStringArrayList()
            val _status = source.readString()
            val _eventTime_mask = source.readInt()
            val _eventTime = if (_eventTime_mask != 0) source.readLong() else null
            val _eventDate = source.readString()
            val _payload_mask = source.readInt()
            val _payload = if (_payload_mask != 0) SellerNotificationPayload.CREATOR.createFromParcel(source) else null
            return SellerNotification(
                eventId = _eventId,
                subscriberId = _subscriberId,
                tenant = _tenant,
                resourceName = _resourceName,
                resourceNameFormatted = _resourceNameFormatted,
                redirectUrl = _redirectUrl,
                eventTypeFormatted = _eventTypeFormatted,
                eventType = _eventType,
                priority = _priority,
                eventIdList = _eventIdList,
                status = _status,
                eventTime = _eventTime,
                eventDate = _eventDate,
                payload = _payload
            )
        }

        public override fun newArray(size: Int): Array<SellerNotification?> = arrayOfNulls(size)
    }
}
