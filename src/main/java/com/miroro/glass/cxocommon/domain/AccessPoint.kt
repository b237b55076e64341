/*
 * Holds an access point's identity, fulfillment settings, bag-fee flags and address, read from
 * JSON with Moshi and passed between Android components as a Parcelable. writeToParcel and
 * ParcelCreator.createFromParcel together define one layout, so writes and reads must stay in the
 * same order field for field. Nullable fields are written as an int presence flag (0 for null, 1
 * otherwise) followed by the value. Enums travel as their constant names.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable
import cxo.fulfillment.EnableBagType
import cxo.fulfillment.FulfillmentOption
import fulfillment.FulfillmentType
import cxo.fulfillment.MarketType
import fulfillment.NodeAccessType
import com.squareup.moshi.JsonClass
import app.util.parcel.ParcelBooleanWriter
import app.util.parcel.ParcelWriter

@JsonClass(generateAdapter = true)
data class AccessPoint(
    val id: String = "",
    val name: String = "",
    val displayName: String = "",
    val assortmentStoreId: String = "",
    val fulfillmentType: FulfillmentType? = FulfillmentType.UNKNOWN,
    val fulfillmentOption: FulfillmentOption? = FulfillmentOption.UNKNOWN,
    val nodeAccessType: NodeAccessType = NodeAccessType.UNKNOWN,
    val timeZone: String = "",
    val showBagFeeNotWaivedMessage: Boolean = false,
    val isActive: Boolean = false,
    val address: Address? = null,
    val instructions: String? = null,
    val isExpressEligible: Boolean? = false,
    val distance: Double? = null,
    val allowBagFee: Boolean? = false,
    val bagFeeValue: Double? = null,
    val isGlassEligible: Boolean = false,
    val enableBagFee: Boolean = false,
    val enableBag: EnableBagType? = EnableBagType.UNKNOWN,
    val marketType: MarketType? = MarketType.UNKNOWN,
    val serviceProviders: List<String> = listOf()
): Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(this.id)
    dest.writeString(this.name)
    dest.writeString(this.displayName)
    dest.writeString(this.assortmentStoreId)

    // Null writes only 0; otherwise 1 then the enum name, which createFromParcel restores with
    // valueOf, throwing IllegalArgumentException if the name is not a constant of that enum.
    fulfillmentType?.let {
      dest.writeInt(1)
      dest.writeString(it.name)
    } ?: dest.writeInt(0)

    fulfillmentOption?.let {
      dest.writeInt(1)
      dest.writeString(it.name)
    } ?: dest.writeInt(0)

    // nodeAccessType is non-null, so it is written without a flag and read back directly.
    dest.writeString(this.nodeAccessType.name)
    dest.writeString(this.timeZone)
    dest.writeInt(if (this.showBagFeeNotWaivedMessage) 1 else 0)
    dest.writeInt(if (this.isActive) 1 else 0)

    // Address writes its own fields after the flag and Address.CREATOR reads them back, so the two
    // must stay in step.
    this.address?.let {
      dest.writeInt(1)
      it.writeToParcel(dest, flags)
    } ?: dest.writeInt(0)

    // writeString accepts null, so instructions needs no separate flag.
    dest.writeString(this.instructions)
    // createFromParcel reads a flag int and, when it is nonzero, one more int for each Boolean or
    // a double for each Double, so these helpers' output must fit that layout.
    this.isExpressEligible?.let { ParcelBooleanWriter.write(dest, 1, it) } ?: dest.writeInt(0)
    this.distance?.let { ParcelWriter.writeDoubleValue(dest, 1, it) } ?: dest.writeInt(0)
    this.allowBagFee?.let { ParcelBooleanWriter.write(dest, 1, it) } ?: dest.writeInt(0)
    this.bagFeeValue?.let { ParcelWriter.writeDoubleValue(dest, 1, it) } ?: dest.writeInt(0)
    dest.writeInt(if (this.isGlassEligible) 1 else 0)
    dest.writeInt(if (this.enableBagFee) 1 else 0)

    this.enableBag?.let {
      dest.writeInt(1)
      dest.writeString(it.name)
    } ?: dest.writeInt(0)

    this.marketType?.let {
      dest.writeInt(1)
      dest.writeString(it.name)
    } ?: dest.writeInt(0)

    // Read back with createStringArrayList, so an empty list comes back empty.
    dest.writeStringList(this.serviceProviders)
  }

  class ParcelCreator : Parcelable.Creator<AccessPoint> {
    override fun newArray(size: Int): Array<AccessPoint?> {
      return arrayOfNulls(size)
    }

    override fun createFromParcel(parcel: Parcel): AccessPoint {
      // Any nonzero int reads as true, and each readString()!! relies on a non-null string having
      // been written at that position.
      return AccessPoint(
          id = parcel.readString()!!,
          name = parcel.readString()!!,
          displayName = parcel.readString()!!,
          assortmentStoreId = parcel.readString()!!,
          fulfillmentType = if (parcel.readInt() == 0) null else FulfillmentType.valueOf(parcel.readString()!!),
          fulfillmentOption = if (parcel.readInt() == 0) null else FulfillmentOption.valueOf(parcel.readString()!!),
          nodeAccessType = NodeAccessType.valueOf(parcel.readString()!!),
          timeZone = parcel.readString()!!,
          showBagFeeNotWaivedMessage = parcel.readInt() != 0,
          isActive = parcel.readInt() != 0,
          address = if (parcel.readInt() == 0) null else Address.CREATOR.createFromParcel(parcel),
          instructions = parcel.readString(),
          isExpressEligible = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
          distance = if (parcel.readInt() == 0) null else parcel.readDouble(),
          allowBagFee = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
          bagFeeValue = if (parcel.readInt() == 0) null else parcel.readDouble(),
          isGlassEligible = parcel.readInt() != 0,
          enableBagFee = parcel.readInt() != 0,
          enableBag = if (parcel.readInt() == 0) null else EnableBagType.valueOf(parcel.readString()!!),
          marketType = if (parcel.readInt() == 0) null else MarketType.valueOf(parcel.readString()!!),
          serviceProviders = parcel.createStringArrayList()!!
      )
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<AccessPoint> = ParcelCreator()
  }
}
