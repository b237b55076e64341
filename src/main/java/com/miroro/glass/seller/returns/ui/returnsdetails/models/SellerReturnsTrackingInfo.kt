/*
 * Pairs a nullable tracking number with a nullable carrier and makes the pair parcelable.
 * writeToParcel emits the two strings, and Creator reads them back in the same positions.
 * FenbeNexInfo reads these records one after another from its own parcel, so this two-string
 * layout cannot change on its own.
 */
package com.miroro.glass.seller.returns.ui.returnsdetails.models

import android.os.Parcel
import android.os.Parcelable
import candidate.Candidate

public class SellerReturnsTrackingInfo(public val trackingNumber: String?,
        public val carrier: String?) : Candidate, Parcelable {
  override public fun describeContents(): Int = 0

  override public fun equals(other: Any?): Boolean = if (other is SellerReturnsTrackingInfo) {
    trackingNumber == other.trackingNumber && carrier == other.carrier
  } else {
    false
  }

  /**
   * For example, a tracking number hashing to 5 with a null carrier gives 31*5+0 = 155, and two
   * nulls give 0.
   */
  override public fun hashCode(): Int =
      31 * (trackingNumber?.hashCode() ?: 0) + (carrier?.hashCode() ?: 0)

  /**
   * The fields are read back in this same order, tracking number first. This layout is nested
   * inline in FenbeNexInfo's parcel.
   */
  override public fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(trackingNumber)
    dest.writeString(carrier)
  }

  public class Creator : Parcelable.Creator<SellerReturnsTrackingInfo> {
    override public fun createFromParcel(parcel: Parcel): SellerReturnsTrackingInfo =
        SellerReturnsTrackingInfo(parcel.readString(), parcel.readString())

    override public fun newArray(size: Int): Array<SellerReturnsTrackingInfo?> = arrayOfNulls(size)
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<SellerReturnsTrackingInfo> = Creator()
  }
}
