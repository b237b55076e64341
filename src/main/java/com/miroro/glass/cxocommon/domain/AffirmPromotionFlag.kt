/*
 * Pairs an OrderStatus with an optional label, and parcels the status's enum name followed by the
 * label, read back in that order.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import cxoenums.OrderStatus

@JsonClass(generateAdapter = true)
data class AffirmPromotionFlag(
    val type: OrderStatus,
    val displayLabel: String?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        dest.writeString(displayLabel)
    }

    override fun describeContents() = 0

    private object AffirmPromotionFlagCreator : Parcelable.Creator<AffirmPromotionFlag> {
        /**
         * valueOf throws if the stored name matches no OrderStatus constant.
         */
        override fun createFromParcel(source: Parcel): AffirmPromotionFlag =
            AffirmPromotionFlag(OrderStatus.valueOf(source.readString()!!),
                source.readString())

        override fun newArray(size: Int): Array<AffirmPromotionFlag?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AffirmPromotionFlag> = AffirmPromotionFlagCreator
    }
}
