/*
 * Holds the footer's colours, texts and two button styles for the reactivation sheet, and parcels
 * them as seven strings in declaration order.
 */
package com.miroro.glass.cart.api.models

import android.os.Parcel
import android.os.Parcelable

import mi.CtaStyle

public data class DeliveryWPlusReactivationFooterModel(
    val footerBGColor: String,
    val confirmationText: String,
    val confirmationTextColor: String,
    val reserveCTAText: String,
    val noThanksCTAText: String,
    val reserveCTAStyle: CtaStyle,
    val noThanksCTAStyle: CtaStyle
) : Parcelable {
  
  /**
   * Builds an empty footer: blank strings, with the reserve button set to PrimaryYellow and the
   * no-thanks button set to Tertiary.
   */
  constructor() : this("", "", "", "", "", CtaStyle.PrimaryYellow, CtaStyle.Tertiary)
  
  /**
   * Field order must mirror writeToParcel. The last two strings are CtaStyle names, and valueOf
   * throws if one is not a current constant.
   */
  constructor(parcelIn: Parcel) : this(
      parcelIn.readString()!!,
      parcelIn.readString()!!,
      parcelIn.readString()!!,
      parcelIn.readString()!!,
      parcelIn.readString()!!,
      CtaStyle.valueOf(parcelIn.readString()!!),
      CtaStyle.valueOf(parcelIn.readString()!!),
  )
  
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(footerBGColor)
    parcel.writeString(confirmationText)
    parcel.writeString(confirmationTextColor)
    parcel.writeString(reserveCTAText)
    parcel.writeString(noThanksCTAText)
    // Styles are sent by name rather than by ordinal, so reordering the CtaStyle constants does
    // not change what is read back.
    parcel.writeString(reserveCTAStyle.name)
    parcel.writeString(noThanksCTAStyle.name)
  }
  
  override fun describeContents(): Int {
    return 0
  }
  
  companion object CREATOR: Parcelable.Creator<DeliveryWPlusReactivationFooterModel> {
    override fun createFromParcel(parcelIn: Parcel): DeliveryWPlusReactivationFooterModel {
      return DeliveryWPlusReactivationFooterModel(parcelIn)
    }
    
    override fun newArray(size: Int): Array<DeliveryWPlusReactivationFooterModel?> {
      return arrayOfNulls(size)
    }
  }
}
