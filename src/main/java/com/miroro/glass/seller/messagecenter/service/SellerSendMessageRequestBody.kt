/*
 * Carries the fields of a new seller message, each optional: the order number, text, subject and
 * item identifiers. They pass through an Android Parcel as seven strings in declaration order.
 */
package com.miroro.glass.seller.messagecenter.service

import android.os.Parcel
import android.os.Parcelable

data class SellerSendMessageRequestBody(
    val customerOrderNumber: String? = null,
    val message: String? = null,
    val subject: String? = null,
    val itemId: String? = null,
    val gtin: String? = null,
    val productId: String? = null,
    val itemTitle: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Null fields are written as null strings rather than skipped, so all seven slots are always
     * present and positions stay fixed.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(customerOrderNumber)
        dest.writeString(message)
        dest.writeString(subject)
        dest.writeString(itemId)
        dest.writeString(gtin)
        dest.writeString(productId)
        dest.writeString(itemTitle)
    }

    class SendMessageRequestBodyCreator : Parcelable.Creator<SellerSendMessageRequestBody> {
        override fun createFromParcel(source: Parcel): SellerSendMessageRequestBody {
            // The arguments are positional and all strings, so the compiler cannot catch a
            // mismatch; this list must match the seven writes one for one.
            return SellerSendMessageRequestBody(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<SellerSendMessageRequestBody?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SellerSendMessageRequestBody> = SendMessageRequestBodyCreator()
    }
}
