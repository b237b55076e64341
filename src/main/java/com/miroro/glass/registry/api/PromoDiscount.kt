/*
 * Carries a promotion's eligibility flags, offer details, discount amount and per-transaction and
 * per-order limits. It is deserialized by Moshi and passed between Android components as a
 * Parcelable. writeToParcel and PromoDiscountCreator share a positional format with no field
 * names, so they must change together: two booleans as ints, three strings, then three nullable
 * numbers, each behind a flag int.
 */
package com.miroro.glass.registry.api

import android.os.Parcel
import android.os.Parcelable
import app.assist.ParcelIntegerWriter
import app.util.parcel.ParcelWriter
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromoDiscount(
    val discountEligible: Boolean,
    val discountEligibleVariantPresent: Boolean,
    val promotionId: String?,
    val promoOffer: String?,
    val state: String?,
    val discount: Double?,
    val maxPerTxn: Int?,
    val maxPerOrder: Int?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "PromoDiscount(discountEligible=$discountEligible, discountEligibleVariantPresent=$discountEligibleVariantPresent, promotionId=$promotionId, promoOffer=$promoOffer, state=$state, discount=$discount, maxPerTxn=$maxPerTxn, maxPerOrder=$maxPerOrder)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Booleans are written as 1 or 0, and the creator treats any nonzero int as true.
        dest.writeInt(if (discountEligible) 1 else 0)
        dest.writeInt(if (discountEligibleVariantPresent) 1 else 0)
        dest.writeString(promotionId)
        dest.writeString(promoOffer)
        dest.writeString(state)
        // A 0 int marks null. Otherwise the creator expects a nonzero flag followed by the value,
        // read as a double here and as ints for the two limits below.
        if (discount == null) dest.writeInt(0) else {
            ParcelWriter.writeDoubleValue(dest, 1, discount)
        }
        if (maxPerTxn == null) dest.writeInt(0) else {
            ParcelIntegerWriter.write(dest, 1, maxPerTxn)
        }
        if (maxPerOrder == null) dest.writeInt(0) else {
            ParcelIntegerWriter.write(dest, 1, maxPerOrder)
        }
    }

    class PromoDiscountCreator : Parcelable.Creator<PromoDiscount> {
        override fun createFromParcel(parcel: Parcel): PromoDiscount {
            // These are positional arguments, so the read sequence must match the constructor's
            // parameter order as well as the write order.
            return PromoDiscount(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PromoDiscount?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromoDiscount> = PromoDiscountCreator()
    }
}
