/*
 * Describes one line item attached to an operational error and parcels it by hand. Each nullable
 * field is preceded by a presence int, and the list of add-on service errors also carries a size.
 * The nested LineItem and AddOnServiceCheckoutError objects write into the same parcel, so their
 * formats sit inline between this class's own ints.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class CheckoutOperationalErrorLineItem(
  val offerId: String? = null,
  val lineItem: LineItem? = null,
  val addOnServiceCheckoutErrors: List<AddOnServiceCheckoutError>? = null,
  val isShopSimilarAvailable: Boolean = false
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.apply {
      writeString(offerId)
      when (lineItem) {
        null -> writeInt(0)
        else -> {
          writeInt(1)
          lineItem.writeToParcel(this, flags)
        }
      }
      // Example: a list holding two errors writes 1, then 2, then both errors' data; null writes
      // just 0, and an empty list writes 1 then 0.
      when (addOnServiceCheckoutErrors) {
        null -> writeInt(0)
        else -> {
          writeInt(1)
          writeInt(addOnServiceCheckoutErrors.size)
          addOnServiceCheckoutErrors.forEach { it.writeToParcel(this, flags) }
        }
      }
      writeInt(if (isShopSimilarAvailable) 1 else 0)
    }
  }

  class OperationalErrorLineItemCreator : Parcelable.Creator<CheckoutOperationalErrorLineItem> {
    override fun createFromParcel(parcel: Parcel?): CheckoutOperationalErrorLineItem =
      parcel!!.run {
        CheckoutOperationalErrorLineItem(
          offerId = readString(),
          lineItem = if (readInt() == 0) {
            null
          } else {
            LineItem.CREATOR.createFromParcel(parcel)
          },
          addOnServiceCheckoutErrors = if (readInt() == 0) {
            null
          } else {
            val size = readInt()
            val list = ArrayList<AddOnServiceCheckoutError>(size)
            repeat(size) { list.add(AddOnServiceCheckoutError.CREATOR.createFromParcel(this)) }
            list
          },
          isShopSimilarAvailable = readInt() != 0
        )
      }

    override fun newArray(size: Int): Array<CheckoutOperationalErrorLineItem?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CheckoutOperationalErrorLineItem> = OperationalErrorLineItemCreator()
  }
}
