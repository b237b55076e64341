/*
 * Wraps a nullable order-eligibility flag so it can be parceled, encoding it as up to two ints
 * that the creator reads back in the same order.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable

data class CheckoutEditQuantityDetails(
  val isOrderEligible: Boolean?
) : Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(
    dest: Parcel,
    flags: Int,
  ) {
    dest.apply {
      // Three states fit in the ints: null writes just 0, false writes 1 then 0, and true writes 1
      // then 1.
      if (isOrderEligible == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeInt(if (isOrderEligible) 1 else 0)
      }
    }
  }

  class EditQuantityDetailsCreator : Parcelable.Creator<CheckoutEditQuantityDetails> {
    override fun createFromParcel(parcel: Parcel): CheckoutEditQuantityDetails {
      return CheckoutEditQuantityDetails(
        isOrderEligible = if (parcel.readInt() == 0) {
          null
        } else {
          parcel.readInt() != 0
        }
      )
    }

    override fun newArray(size: Int): Array<CheckoutEditQuantityDetails?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CheckoutEditQuantityDetails> = EditQuantityDetailsCreator()
  }
}
