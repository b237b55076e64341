/*
 * Models one inventory row that can travel between Android components through a Parcel. Its
 * identity comes from itemId, or from the generated uid when itemId is null, so equality ignores
 * every other field. writeToParcel writes the fields in constructor order, and
 * CREATOR.createFromParcel reads them back positionally in that same order. Any added or moved
 * field must change both methods together, or every later value lands in the wrong property.
 */
package com.miroro.glass.seller.wfs.model

import android.os.Parcel
import android.os.Parcelable
import java.util.UUID
import candidate.Candidate

/**
 * uid defaults to a fresh random value on each construction, but copy() and a parcel round trip
 * both keep it. That lets an item with a null itemId still equal its own copies.
 */
data class MideLorInventoryItem(
  val itemId: String? = null,
  val image: String? = null,
  val availableToSellUnits: String = "",
  val inboundUnits: String = "",
  val productName: String = "",
  val skuNumber: String = "",
  val status: String? = null,
  val gtin: String = "",
  
  val uid: String = UUID.randomUUID().toString(),
  val brand: String = "",
  val dailyAvgGMV: String = "",
  val softReservations: String = "",
  val notAvailableToSellUnits: String = "",
  val daysOfSupply: String = "",
  val predictedOutOfStockDate: String = "",
  val recommendedReplenishmentQty: String = "",
  val isMultiBox: Boolean = false,
  val condition: String = ""
) : Candidate, Parcelable {

  // Items are identified by their item id, or by the generated uid when there is none.
  override fun equals(other: Any?): Boolean {
    return when (other) {
      is MideLorInventoryItem -> {
        val currItemId = itemId ?: uid
        val othrItemId = other.itemId ?: other.uid
        currItemId == othrItemId
      }
      else -> false
    }
  }

  /**
   * Uses the same key as equals, replacing the data-class versions that cover all fields, so
   * hash-based sets and maps stay consistent with equality.
   */
  override fun hashCode(): Int {
    return (itemId ?: uid).hashCode()
  }

  /**
   * The write order is a contract with createFromParcel. For example, uid is the ninth string
   * written and must be the ninth string read.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(itemId)
    parcel.writeString(image)
    parcel.writeString(availableToSellUnits)
    parcel.writeString(inboundUnits)
    parcel.writeString(productName)
    parcel.writeString(skuNumber)
    parcel.writeString(status)
    parcel.writeString(gtin)
    parcel.writeString(uid)
    parcel.writeString(brand)
    parcel.writeString(dailyAvgGMV)
    parcel.writeString(softReservations)
    parcel.writeString(notAvailableToSellUnits)
    parcel.writeString(daysOfSupply)
    parcel.writeString(predictedOutOfStockDate)
    parcel.writeString(recommendedReplenishmentQty)
    // Parcel has no plain boolean slot here, so the flag is stored as 1 or 0 and read back as true
    // for any nonzero value.
    parcel.writeInt(if (isMultiBox) 1 else 0)
    parcel.writeString(condition)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<MideLorInventoryItem> {
    override fun createFromParcel(parcel: Parcel): MideLorInventoryItem {
      // Arguments are positional and follow the write order exactly. Non-null properties turn a
      // null string read from the parcel into "", while itemId, image and status keep null.
      return MideLorInventoryItem(
          parcel.readString(),
          parcel.readString(),
          parcel.readString() ?: "",
          parcel.readString() ?: "",
          parcel.readString() ?: "",
          parcel.readString() ?: "",
          parcel.readString(),
          parcel.readString() ?: "",
          parcel.readString() ?: "",
          parcel.readString() ?: "",
          parcel.readString() ?: "",
          parcel.readString() ?: "",
          parcel.readString() ?: "",
          parcel.readString() ?: "",
          parcel.readString() ?: "",
          parcel.readString() ?: "",
          parcel.readInt() != 0,
          parcel.readString() ?: ""
      )
    }

    override fun newArray(size: Int): Array<MideLorInventoryItem?> {
      return arrayOfNulls(size)
    }
  }

}
