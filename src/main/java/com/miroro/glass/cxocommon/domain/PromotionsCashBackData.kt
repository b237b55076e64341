/*
 * Carries a promotion type and an optional value, and moves them through an Android Parcel, with
 * JSON handled by a generated Moshi adapter. writeToParcel and createFromParcel must use the same
 * order: type first, then value.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import cxo.fulfillment.PromotionType

@JsonClass(generateAdapter = true)
data class PromotionsCashBackData(
    val type: PromotionType = PromotionType.UNKNOWN,
    val value: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Stored by name, so valueOf in createFromParcel throws if the name matches no
        // PromotionType constant.
        parcel.writeString(type.name)
        parcel.writeString(value)
    }

    class ParcelCreator : Parcelable.Creator<PromotionsCashBackData> {

        override fun createFromParcel(parcel: Parcel): PromotionsCashBackData {
            return PromotionsCashBackData(
                PromotionType.valueOf(parcel.readString()!!),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PromotionsCashBackData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PromotionsCashBackData> = ParcelCreator()
    }
}
