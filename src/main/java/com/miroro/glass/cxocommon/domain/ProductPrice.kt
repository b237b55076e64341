/*
 * Holds one price as a number plus two optional strings; a generated Moshi adapter maps it from
 * JSON, and the Parcelable code is written by hand.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class ProductPrice(
  val price: Double = 0.0,
  val priceString: String? = null,
  val priceDisplay: String? = null
) : Parcelable {

  override fun describeContents() = 0

  /**
   * Writes the double first and then the two strings, in exactly the order createFromParcel reads
   * them. Null strings go through Parcel's own string encoding.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeDouble(price)
    dest.writeString(priceString)
    dest.writeString(priceDisplay)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ProductPrice> = ProductPriceCreator()
  }

  class ProductPriceCreator : Parcelable.Creator<ProductPrice> {
    override fun createFromParcel(parcel: Parcel): ProductPrice {
      return ProductPrice(
        price = parcel.readDouble(),
        priceString = parcel.readString(),
        priceDisplay = parcel.readString()
      )
    }

    override fun newArray(size: Int): Array<ProductPrice?> = arrayOfNulls(size)
  }
}
