/*
 * Holds a sales graph response carrying one required HomePageGraphValues, readable from JSON
 * through Moshi and passable as a Parcelable.
 */
package com.miroro.glass.seller.home.service

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class SellerHomeSalesGraphResponse(
  val graphValues: HomePageGraphValues
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
    // No presence flag is written because graphValues is non-null. The parcel holds exactly
    // graphValues' own form, which createFromParcel reads back through
    // HomePageGraphValues.CREATOR.
    graphValues.writeToParcel(this,flags)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SellerHomeSalesGraphResponse> = object : Parcelable.Creator<SellerHomeSalesGraphResponse> {
      override fun createFromParcel(parcel: Parcel): SellerHomeSalesGraphResponse = parcel.run {
        SellerHomeSalesGraphResponse(
          graphValues = HomePageGraphValues.CREATOR.createFromParcel(parcel)
        )
      }

      override fun newArray(size: Int): Array<SellerHomeSalesGraphResponse?> {
        return arrayOfNulls(size)
      }
    }
  }
}
