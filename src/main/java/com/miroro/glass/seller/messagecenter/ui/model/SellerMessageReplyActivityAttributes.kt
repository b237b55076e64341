/*
 * Parcelable that holds an optional order detail response, an incident id and a communication
 * type. The nullable order detail is written behind an int flag (0 for null, 1 otherwise) followed
 * by its own fields, and then the two nullable strings. createFromParcel reads the flag first and
 * only then the nested object.
 */
package com.miroro.glass.seller.messagecenter.ui.model

import android.os.Parcel
import android.os.Parcelable

data class SellerMessageReplyActivityAttributes(
    val sellerMessageOrderDetailResponse: SellerMessageOrderDetailResponse?,
    val incidentId: String?,
    val commType: String?,
) : Parcelable {
    /** Who the reply goes to, by the conversation's direction ([commType]), as the reply screen reads it. */
    val recipientName: String? get() = commType

    /**
     * Compares the same three properties the data class would. hashCode is still generated from
     * those properties, so equal objects hash equally.
     */
    override fun equals(other: Any?): Boolean {
        return other is SellerMessageReplyActivityAttributes && (
                this.sellerMessageOrderDetailResponse == other.sellerMessageOrderDetailResponse &&
                        this.incidentId == other.incidentId &&
                        this.commType == other.commType
                )
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (sellerMessageOrderDetailResponse == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            sellerMessageOrderDetailResponse.writeToParcel(parcel, flags)
        }

        // writeString accepts null and readString returns it, so these nullable strings round-trip
        // without a flag.
        parcel.writeString(incidentId)
        parcel.writeString(commType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SellerMessageReplyActivityAttributes> {
        override fun createFromParcel(parcel: Parcel): SellerMessageReplyActivityAttributes {
            return SellerMessageReplyActivityAttributes(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    SellerMessageOrderDetailResponse.createFromParcel(parcel)
                },
                parcel.readString(), parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SellerMessageReplyActivityAttributes?> {
            return arrayOfNulls(size)
        }
    }


}
