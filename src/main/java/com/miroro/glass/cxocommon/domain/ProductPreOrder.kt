/*
 * Holds a product's pre-order and street-date details, read from JSON by its generated Moshi
 * adapter and passed between Android components as a Parcelable. writeToParcel and
 * ProductPreOrderCreator must handle the six properties in the same order and with the same
 * encodings, because the parcel carries no property names.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonClass
import app.util.parcel.ParcelBooleanWriter
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class ProductPreOrder(
  val streetDate: String? = null,
  val streetDateDisplayable: Boolean? = false,
  val streetDateType: String? = null,
  val isPreOrder: Boolean = false,
  val preOrderMessage: String? = null,
  val preOrderStreetDateMessage: String? = null
) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(streetDate)
    // A leading 0 marks a null value; otherwise the helper writes the presence flag and the value
    if (streetDateDisplayable == null) {
      dest.writeInt(0)
    } else {
      ParcelBooleanWriter.write(dest, 1, streetDateDisplayable)
    }
    dest.writeString(streetDateType)
    // isPreOrder is non-null, so a single int is enough: 1 for true and 0 for false.
    dest.writeInt(if (isPreOrder) 1 else 0)
    dest.writeString(preOrderMessage)
    dest.writeString(preOrderStreetDateMessage)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ProductPreOrder> = ProductPreOrderCreator()
  }

  class ProductPreOrderCreator : Parcelable.Creator<ProductPreOrder> {
    override fun createFromParcel(parcel: Parcel): ProductPreOrder {
      // Reads in the order they were written. For streetDateDisplayable, a first int of 0 yields
      // null; otherwise a second int is read, and any nonzero value means true. For example, the
      // ints 1 then 0 come back as false.
      return ProductPreOrder(
        streetDate = parcel.readString(),
        streetDateDisplayable = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        streetDateType = parcel.readString(),
        isPreOrder = parcel.readInt() != 0,
        preOrderMessage = parcel.readString(),
        preOrderStreetDateMessage = parcel.readString()
      )
    }

    override fun newArray(size: Int): Array<ProductPreOrder?> = arrayOfNulls(size)
  }
}
