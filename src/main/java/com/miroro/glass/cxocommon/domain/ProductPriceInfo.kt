/*
 * Groups the price variants for a product, each an optional ProductPrice, together with display
 * codes and a subscription threshold entry. writeToParcel puts an int presence flag before each
 * nested object. ProductPriceInfoCreator reads those flags and hands each present field to its
 * nested type's creator, in the same eight-field order.
 */
package com.miroro.glass.cxocommon.domain

import kotlinx.parcelize.parcelableCreator
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class ProductPriceInfo(
  val priceDisplayCodes: PriceDisplayCodes? = null,
  val currentPrice: ProductPrice? = null,
  val wasPrice: ProductPrice? = null,
  val unitPrice: ProductPrice? = null,
  val listPrice: ProductPrice? = null,
  val linePrice: ProductPrice? = null,
  val shipPrice: ProductPrice? = null,
  val subscriptionThresholdPrice: SubscriptionThresholdPriceInfo? = null
) : Parcelable {

  override fun describeContents() = 0

  /**
   * For example, an instance with only currentPrice set writes 0; then 1 followed by that price's
   * double and two strings; then six 0s. Each nested reader must consume exactly what its writer
   * wrote, otherwise every later field is misread.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    if (priceDisplayCodes != null) {
      dest.writeInt(1); priceDisplayCodes.writeToParcel(dest, flags)
    } else dest.writeInt(0)
    if (currentPrice != null) {
      dest.writeInt(1); currentPrice.writeToParcel(dest, flags)
    } else dest.writeInt(0)
    if (wasPrice != null) {
      dest.writeInt(1); wasPrice.writeToParcel(dest, flags)
    } else dest.writeInt(0)
    if (unitPrice != null) {
      dest.writeInt(1); unitPrice.writeToParcel(dest, flags)
    } else dest.writeInt(0)
    if (listPrice != null) {
      dest.writeInt(1); listPrice.writeToParcel(dest, flags)
    } else dest.writeInt(0)
    if (linePrice != null) {
      dest.writeInt(1); linePrice.writeToParcel(dest, flags)
    } else dest.writeInt(0)
    if (shipPrice != null) {
      dest.writeInt(1); shipPrice.writeToParcel(dest, flags)
    } else dest.writeInt(0)
    if (subscriptionThresholdPrice != null) {
      dest.writeInt(1); subscriptionThresholdPrice.writeToParcel(dest, flags)
    } else dest.writeInt(0)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ProductPriceInfo> = ProductPriceInfoCreator()
  }

  class ProductPriceInfoCreator : Parcelable.Creator<ProductPriceInfo> {
    override fun createFromParcel(parcel: Parcel): ProductPriceInfo {
      // A flag of 0 skips the nested read entirely, so nothing more is consumed for a null field.
      // PriceDisplayCodes is read through the creator that parcelize provides, while the other
      // fields use their CREATOR fields.
      return ProductPriceInfo(
        priceDisplayCodes = if (parcel.readInt() == 0) null else parcelableCreator<PriceDisplayCodes>().createFromParcel(parcel),
        currentPrice = if (parcel.readInt() == 0) null else ProductPrice.CREATOR.createFromParcel(parcel),
        wasPrice = if (parcel.readInt() == 0) null else ProductPrice.CREATOR.createFromParcel(parcel),
        unitPrice = if (parcel.readInt() == 0) null else ProductPrice.CREATOR.createFromParcel(parcel),
        listPrice = if (parcel.readInt() == 0) null else ProductPrice.CREATOR.createFromParcel(parcel),
        linePrice = if (parcel.readInt() == 0) null else ProductPrice.CREATOR.createFromParcel(parcel),
        shipPrice = if (parcel.readInt() == 0) null else ProductPrice.CREATOR.createFromParcel(parcel),
        subscriptionThresholdPrice = if (parcel.readInt() == 0) null else SubscriptionThresholdPriceInfo.CREATOR.createFromParcel(parcel)
      )
    }

    override fun newArray(size: Int): Array<ProductPriceInfo?> = arrayOfNulls(size)
  }
}
