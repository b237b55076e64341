package com.miroro.glass.cxocommon.domain

import cxo.fulfillment.I18nDisplayValue
import cxo.fulfillment.PromotionType

import android.os.Parcel
import android.os.Parcelable

/**
 * Conveys incentive information to customers in relation to a frontend service or
 * promotion.
 *
 * @property  displayValue  Defines the display value of a promotion.
 * @property i18nDisplayValue loc string key for promotion display value
 * @property  terms          Defines the terms and conditions of a promo.
 * @property  promoId        The identifier associated with the promo.
 * @property  promotionType  Defines the types of promotion availability.
 * @property  coupon         Defines that coupon string for applying promotions.
 */
data class Promotion(
    val displayValue: String = "",
    val i18nDisplayValue: I18nDisplayValue? = I18nDisplayValue.UNKNOWN,
    val terms: String = "",
    val promoId: String = "",
    val promotionType: PromotionType = PromotionType.REGULAR,
    val coupon: String? = null
) : Parcelable {
    /**
     * The write order here must match the read order in createFromParcel exactly, since a parcel
     * is read positionally.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(displayValue)
            // An int flag comes before the nullable enum: 0 means null, and 1 means an enum name
            // follows.
            if (i18nDisplayValue == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(i18nDisplayValue.name)
            }
            writeString(terms)
            writeString(promoId)
            // Enums are stored by name, so renaming a constant breaks valueOf when the parcel is
            // read back.
            writeString(promotionType.name)
            writeString(coupon)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Promotion> = object : Parcelable.Creator<Promotion> {
            // Non-null strings are asserted with !!, so a malformed parcel throws here. An unknown
            // enum name also throws from valueOf.
            override fun createFromParcel(source: Parcel): Promotion = Promotion(
                source.readString()!!,
                if (source.readInt() == 0) null else I18nDisplayValue.valueOf(source.readString()!!),
                source.readString()!!,
                source.readString()!!,
                PromotionType.valueOf(source.readString()!!),
                source.readString()
            )

            override fun newArray(size: Int): Array<Promotion?> = arrayOfNulls(size)
        }
    }
}
