/*
 * Bundles gifting-related flags and optional gift-message details into a Parcelable. Its write and
 * read sides walk the same fixed sequence of ints, with the message's own parcel format nested in
 * the middle.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable

data class CheckoutGiftingDetails(
  val isCheckoutGiftingOptin: Boolean,
  val isAppleCarePresent: Boolean,
  val isWalmartProtectionPlanPresent: Boolean,
  val giftMessageDetails: GiftMessageDetails?,
  val isRestrictedPaymentPresent: Boolean
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.apply {
      writeInt(if (isCheckoutGiftingOptin) 1 else 0)
      writeInt(if (isAppleCarePresent) 1 else 0)
      writeInt(if (isWalmartProtectionPlanPresent) 1 else 0)
      // A presence int comes before the nested message, so the reader knows whether to hand the
      // parcel to GiftMessageDetails.CREATOR; without this marker every later read would shift by
      // one int.
      if (giftMessageDetails == null) {
        writeInt(0)
      } else {
        writeInt(1)
        giftMessageDetails.writeToParcel(this, flags)
      }
      // This flag is written last, after any nested message bytes, so the creator must read it
      // only after the message has been consumed.
      writeInt(if (isRestrictedPaymentPresent) 1 else 0)
    }
  }

  class GiftingDetailsCreator : Parcelable.Creator<CheckoutGiftingDetails> {
    override fun createFromParcel(parcel: Parcel): CheckoutGiftingDetails {
      return CheckoutGiftingDetails(
        isCheckoutGiftingOptin = parcel.readInt() != 0,
        isAppleCarePresent = parcel.readInt() != 0,
        isWalmartProtectionPlanPresent = parcel.readInt() != 0,
        giftMessageDetails = if (parcel.readInt() == 0) {
          null
        } else {
          GiftMessageDetails.CREATOR.createFromParcel(parcel)
        },
        isRestrictedPaymentPresent = parcel.readInt() != 0,
      )
    }

    override fun newArray(size: Int): Array<CheckoutGiftingDetails?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CheckoutGiftingDetails> = GiftingDetailsCreator()
  }
}
