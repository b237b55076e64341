/*
 * Describes one contract item: an offer id, a quantity, and optional bundle components, add-on
 * services, fulfillment, grouping, subscription and item-type data. It flattens itself into an
 * Android Parcel by hand. writeToParcel and createFromParcel walk the fields in one fixed order,
 * marking each nullable object with a 1 or 0 before its contents.
 */
package com.miroro.glass.cxocommon.domain

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class ContractItem(
    val offerId: String = "",
    val quantity: Double = 1.0,
    val bundleComponents: List<BundleComponentsInput>? = null,
    val addOnServices: List<BundleComponentsInput>? = null,
    val usItemId: String? = null,
    val fulfillment: FulfillmentInput? = null,
    val groupMetaData: GroupMetaData? = null,
    val subscription: ContractSubscriptionInput? = null,
    val isSample: Boolean = false,
    val itemTypeAttributes: CartItemAttributesInput? = null,
    val lineItemId: String? = null
  ):Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  /**
   * Nested objects are written with their own writeToParcel rather than writeParcelable, so no
   * class name goes into the parcel and the reader must call the matching CREATOR directly.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    with(dest) {
      writeString(offerId)
      writeDouble(quantity)

      // A list is written as a presence marker, its size, then each element; an empty list writes
      // 1 then 0 and reads back as an empty list, not null.
      if(bundleComponents == null) {writeInt(0)}
      else {
        writeInt(1)
        writeInt(bundleComponents.size)
        bundleComponents.forEach{
          it.writeToParcel(dest, flags)
        }
      }

      if(addOnServices == null) {writeInt(0)}
      else {
        writeInt(1)
        writeInt(addOnServices.size)
        addOnServices.forEach {
          it.writeToParcel(dest, flags)
        }
      }

      writeString(usItemId)

      if(fulfillment == null) {writeInt(0)}
      else {
        writeInt(1)
        fulfillment.writeToParcel(dest, flags)
      }

      if (groupMetaData == null) {writeInt(0)}
      else {
        writeInt(1)
        groupMetaData.writeToParcel(dest, flags)
      }

      if(subscription == null) {
        writeInt(0)
      } else {
        // After the presence marker, only the isSelected flag is written, as 1 or 0.
        writeInt(1)
        writeInt(if(subscription.isSelected) 1 else 0)
      }

      writeInt(if(isSample) 1 else 0)

      if(itemTypeAttributes == null) {writeInt(0)}
      else {
        writeInt(1)
        itemTypeAttributes.writeToParcel(dest, flags)
      }

      writeString(lineItemId)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ContractItem> = object : Parcelable.Creator<ContractItem> {

      override fun createFromParcel(parcel: Parcel): ContractItem {
        // Named arguments are evaluated top to bottom, so each read takes from the parcel in the
        // order writeToParcel filled it. offerId is written from a non-null value, which the !!
        // expects. parcelableCreator finds the CREATOR of CartItemAttributesInput from its type
        // parameter.
        return ContractItem(
          offerId = parcel.readString()!!,
          quantity = parcel.readDouble(),
          bundleComponents = if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            // MutableList calls the lambda size times in index order, reading one element from the
            // parcel per call.
            MutableList(size) { BundleComponentsInput.CREATOR.createFromParcel(parcel) }
          },
          addOnServices = if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            MutableList(size) { BundleComponentsInput.CREATOR.createFromParcel(parcel) }
          },
          usItemId = parcel.readString(),
          fulfillment = if (parcel.readInt() == 0) null else FulfillmentInput.CREATOR.createFromParcel(parcel),
          groupMetaData = if (parcel.readInt() == 0) null else GroupMetaData.CREATOR.createFromParcel(parcel),
          subscription = if(parcel.readInt() == 0) null else ContractSubscriptionInput.CREATOR.createFromParcel(parcel),
          isSample = parcel.readInt() != 0,
          itemTypeAttributes = if(parcel.readInt() == 0) null else parcelableCreator<CartItemAttributesInput>().createFromParcel(parcel),
          lineItemId = parcel.readString()
        )
      }

      override fun newArray(size: Int): Array<ContractItem?> {
        return arrayOfNulls(size)
      }
    }
  }
}
