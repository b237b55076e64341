/*
 * Describes a promotion discount with eligibility flags, limits, quantities, award value and
 * texts, read from JSON through Moshi and passed between Android components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel must keep the same field order, because a parcel
 * carries no field names.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import cxo.fulfillment.PromoState

@JsonClass(generateAdapter = true)
data class PromoDiscount(
  val discountEligible: Boolean = false,
  val discountEligibleVariantPresent: Boolean = false,
  val promotionId: String? = null,
  val promoOffer: String? = null,
  val state: PromoState = PromoState.UNKNOWN,

  val discount: Double? = null,
  val maxPerTxn: Int = 0,
  val maxPerOrder: Int = 0,

  val type: String? = null,
  val minQuantity: Int = 0,

  val awardValue: Double = 0.0,
  val expiry: String? = null,
  val description: String? = null,
  val term: String? = null
): Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) = with (parcel) {
    // Booleans travel as Int 1 or 0 and are read back by testing for nonzero.
    writeInt(if (discountEligible) 1 else 0)
    writeInt(if (discountEligibleVariantPresent) 1 else 0)
    writeString(promotionId)
    writeString(promoOffer)
    // state travels by its name, and reading it back with PromoState.valueOf fails if no constant
    // has that name.
    writeString(state.name)
    // The 1 or 0 flag tells the reader whether a Double follows, which keeps null distinct from
    // 0.0.
    if (discount != null) {
      writeInt(1)
      writeDouble(discount)
    } else {
      writeInt(0)
    }
    writeInt(maxPerTxn)
    writeInt(maxPerOrder)
    writeString(type)
    writeInt(minQuantity)
    writeDouble(awardValue)
    writeString(expiry)
    writeString(description)
    writeString(term)
  }

  override fun describeContents(): Int = 0

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<PromoDiscount> = object : Parcelable.Creator<PromoDiscount> {
      override fun createFromParcel(parcel: Parcel): PromoDiscount {
        // The arguments are positional, so their order must match both the constructor's parameter
        // order and the write order above.
        return PromoDiscount(
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            PromoState.valueOf(parcel.readString()!!),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readDouble(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )
      }

      override fun newArray(size: Int): Array<out PromoDiscount?> = arrayOfNulls(size)
    }
  }
}
