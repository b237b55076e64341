/*
 * Holds a carrier's name, code and a SpannableString. It can be read from and written to JSON
 * through the generated Moshi adapter, and it can be passed between Android components as a
 * Parcelable. Parceling writes the three fields in a fixed order, and the creator reads them back
 * in that same order.
 */
package com.miroro.glass.seller.orders.ui.dravatix.model

import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableString
import com.squareup.moshi.JsonClass
import candidate.Candidate

@JsonClass(generateAdapter = true)
public data class SellerCarrier(
  val name: String? = null,
  val code: String? = null,
  val boldedNorriMex: SpannableString? = null
): Candidate, Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(name)
    parcel.writeString(code)
    parcel.writeValue(boldedNorriMex)
  }

  class SellerCarrierCreator : Parcelable.Creator<SellerCarrier> {
    override fun createFromParcel(parcel: Parcel): SellerCarrier {
      // The reads must follow the order of writeToParcel (two strings, then a value), or the
      // fields would land in the wrong parameters.
      return SellerCarrier(
        parcel.readString(),parcel.readString(),
        parcel.readValue(SellerCarrier::class.java.classLoader) as
            SpannableString?)
    }

    override fun newArray(size: Int): Array<SellerCarrier?> {
      return arrayOfNulls(size)
    }
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<SellerCarrier> = SellerCarrierCreator()
  }
}
