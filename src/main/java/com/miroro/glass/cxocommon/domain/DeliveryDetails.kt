/*
 * Holds a customer's delivery settings: free-text instructions, the chosen option and the offered
 * ones, several tri-state flags and a list of instruction details. The JsonClass annotation asks
 * Moshi for a JSON adapter, while Parcel support is written by hand. writeToParcel emits fields in
 * declaration order, and CREATOR.createFromParcel reads them back in exactly that order, so a
 * change to one must be mirrored in the other. Nested instruction details use
 * DeliveryInstructionDetails' own parceling.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import fulfillment.RawStyledString

@JsonClass(generateAdapter = true)
data class DeliveryDetails(
  @JvmField val deliveryInstructions: String = "",
  @JvmField val deliveryOption: RawStyledString = RawStyledString.UNKNOWN,
  @JvmField val availableDeliveryOptions: List<RawStyledString> = listOf(),
  @JvmField val showAvailableDeliveryOptions: Boolean = false,
  @JvmField val needAccessCode: Boolean? = null,
  @JvmField val isUnsafeLocation: Boolean? = null,
  @JvmField val isAccessCodeInvalid: Boolean? = null,
  @JvmField val hasUnsafeLocationReturns: Boolean? = null,
  @JvmField val deliveryInstructionDetails: List<DeliveryInstructionDetails> = listOf()
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryDetails> =
            object : Parcelable.Creator<DeliveryDetails> {
                override fun createFromParcel(parcel: Parcel): DeliveryDetails {
                    val deliveryInstructions = parcel.readString()!!
                    // Options travel as their name; valueOf must find a matching constant or
                    // reading fails.
                    val deliveryOption = RawStyledString.valueOf(parcel.readString()!!)
                    // Lists are a count followed by that many entries, matching the loops in
                    // writeToParcel.
                    val availableDeliveryOptionsSize = parcel.readInt()
                    val availableDeliveryOptions = ArrayList<RawStyledString>(availableDeliveryOptionsSize)
                    repeat(availableDeliveryOptionsSize) {
                        availableDeliveryOptions.add(RawStyledString.valueOf(parcel.readString()!!))
                    }
                    // Plain booleans are one int, and any nonzero value reads as true.
                    val showAvailableDeliveryOptions = parcel.readInt() != 0
                    // Nullable booleans are written as a presence flag followed by the value
                    val needAccessCode = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                    val isUnsafeLocation = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                    val isAccessCodeInvalid = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                    val hasUnsafeLocationReturns = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                    val deliveryInstructionDetailsSize = parcel.readInt()
                    val deliveryInstructionDetails =
                        ArrayList<DeliveryInstructionDetails>(deliveryInstructionDetailsSize)
                    repeat(deliveryInstructionDetailsSize) {
                        // Each entry consumes its own fields from the same parcel, so the position
                        // after this loop depends on it reading exactly what its writeToParcel
                        // wrote.
                        deliveryInstructionDetails.add(DeliveryInstructionDetails.CREATOR.createFromParcel(parcel))
                    }

                    return DeliveryDetails(
                        deliveryInstructions,
                        deliveryOption,
                        availableDeliveryOptions,
                        showAvailableDeliveryOptions,
                        needAccessCode,
                        isUnsafeLocation,
                        isAccessCodeInvalid,
                        hasUnsafeLocationReturns,
                        deliveryInstructionDetails
                    )
                }
                // Part of the Parcelable.Creator contract; every slot starts as null.
                override fun newArray(size: Int): Array<DeliveryDetails?> = arrayOfNulls(size)
            }
    }
  /**
   * Zero: the parcel carries no file descriptors.
   */
  override fun describeContents(): Int = 0
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(deliveryInstructions)
    parcel.writeString(deliveryOption.name)
    parcel.writeInt(availableDeliveryOptions.size)
    for (option in availableDeliveryOptions) {
      parcel.writeString(option.name)
    }
    parcel.writeInt(if (showAvailableDeliveryOptions) 1 else 0)
    // Nullable flags take one int when null (0) and two when set; true becomes 1, 1 and false
    // becomes 1, 0.
    if (needAccessCode == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(if (needAccessCode) 1 else 0)
    }
    if (isUnsafeLocation == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(if (isUnsafeLocation) 1 else 0)
    }
    if (isAccessCodeInvalid == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(if (isAccessCodeInvalid) 1 else 0)
    }
    if (hasUnsafeLocationReturns == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(if (hasUnsafeLocationReturns) 1 else 0)
    }
    parcel.writeInt(deliveryInstructionDetails.size)
    for (detail in deliveryInstructionDetails) {
      // Nested details write themselves with the same flags and are read back through
      // DeliveryInstructionDetails.CREATOR in createFromParcel.
      detail.writeToParcel(parcel, flags)
    }
  }
}
