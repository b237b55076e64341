/*
 * Moves AdditionalInfo across Android Parcels by hand. writeToParcel writes each field in
 * declaration order, and CREATOR reads them back in exactly that order, so any field added,
 * removed or reordered must change both sides together. Each nullable nested object is preceded by
 * a presence flag and each list by its size. The nested values read and write themselves through
 * their own CREATOR or writeToParcel.
 */
package com.miroro.glass.cxocommon.domain

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class AdditionalInfo(
  val wirelessPlan: String?,
  val registry: RegistryData,
  val fulfillmentDetails: FulfillmentDetails?,
  val postPaidPlanDetails: PostPaidPlanDetails?,
  val giftCardPrice: Double,
  val addOnServices: List<BundleComponentsInput>,
  val inflexDetails: List<BundleComponentsInput>,
  val bundleComponents: List<BundleComponentsInput>,
  val itemTypeAttributes: CartItemAttributesInput?,
) : Parcelable {
  /**
   * The no-argument form gives empty lists, null optionals, zero price and an empty RegistryData.
   */
  constructor() : this(
    wirelessPlan = null,
    registry = RegistryData("", null, ""),
    fulfillmentDetails = null,
    postPaidPlanDetails = null,
    giftCardPrice = 0.0,
    addOnServices = emptyList(),
    inflexDetails = emptyList(),
    bundleComponents = emptyList(),
    itemTypeAttributes = null,
  )

  /**
   * 0 declares that no file descriptors are written into the parcel.
   */
  override fun describeContents() = 0

  override fun writeToParcel(
    out: Parcel,
    flags: Int,
  ) {
    // writeString accepts null, so wirelessPlan needs no presence flag. registry is non-null and
    // is written directly with no flag.
    out.writeString(wirelessPlan)
    registry.writeToParcel(out, flags)
    // Nullable values are preceded by a 0 (absent) or 1 (present) marker.
    val details = fulfillmentDetails
    if (details == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      details.writeToParcel(out, flags)
    }
    val planDetails = postPaidPlanDetails
    if (planDetails == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      planDetails.writeToParcel(out, flags)
    }
    out.writeDouble(giftCardPrice)
    // Each list is written as its size followed by its elements, the layout that
    // readBundleComponents reads back.
    out.writeInt(addOnServices.size)
    for (item in addOnServices) {
      item.writeToParcel(out, flags)
    }
    out.writeInt(inflexDetails.size)
    for (item in inflexDetails) {
      item.writeToParcel(out, flags)
    }
    out.writeInt(bundleComponents.size)
    for (item in bundleComponents) {
      item.writeToParcel(out, flags)
    }
    val attributes = itemTypeAttributes
    if (attributes == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      attributes.writeToParcel(out, flags)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<AdditionalInfo> =
      object : Parcelable.Creator<AdditionalInfo> {
        override fun createFromParcel(inf: Parcel): AdditionalInfo =
          AdditionalInfo(
            wirelessPlan = inf.readString(),
            registry = RegistryData.CREATOR.createFromParcel(inf),
            fulfillmentDetails = if (inf.readInt() == 0) null else FulfillmentDetails.CREATOR.createFromParcel(inf),
            postPaidPlanDetails = if (inf.readInt() == 0) null else PostPaidPlanDetails.CREATOR.createFromParcel(inf),
            giftCardPrice = inf.readDouble(),
            addOnServices = readBundleComponents(inf),
            inflexDetails = readBundleComponents(inf),
            bundleComponents = readBundleComponents(inf),
            itemTypeAttributes = if (inf.readInt() != 0) parcelableCreator<CartItemAttributesInput>().createFromParcel(inf) else null,
          )

        override fun newArray(size: Int): Array<AdditionalInfo?> = arrayOfNulls(size)
      }

    // Reads a size-prefixed list written by writeToParcel.
    private fun readBundleComponents(inf: Parcel): List<BundleComponentsInput> {
      val size = inf.readInt()
      // A negative size read from a corrupt parcel makes the ArrayList constructor throw, while a
      // size of 0 yields an empty list.
      val list = ArrayList<BundleComponentsInput>(size)
      var index = 0
      while (index != size) {
        list.add(BundleComponentsInput.CREATOR.createFromParcel(inf))
        index++
      }
      return list
    }
  }
}
