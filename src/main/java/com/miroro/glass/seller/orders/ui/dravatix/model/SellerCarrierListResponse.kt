/*
 * Wraps a nullable list of SellerCarrier so it can be used as JSON and as a Parcelable.
 * writeToParcel writes 0 for a null list. Otherwise it passes the list to
 * ParcelListWriter.writeList and writes each carrier the returned iterator yields. The creator
 * reads an int, then a size, then that many carriers, so whatever writeList puts before the items
 * must match these reads. A null list comes back as null.
 */
package com.miroro.glass.seller.orders.ui.dravatix.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import app.util.parcel.ParcelListWriter
import auth.otpauth.ParcelableListHelper

@JsonClass(generateAdapter = true)
public data class SellerCarrierListResponse(
  val carriers: List<SellerCarrier>?
): Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    val carriers = carriers
    if(carriers == null){
      parcel.writeInt(0)
    } else {
      val listItr = ParcelListWriter.writeList(
        parcel,
        1,
        carriers
      )
      while (listItr.hasNext()) {
        // The cast expects the iterator to yield SellerCarrier items; each one is written with the
        // caller's flags.
        val sellerCarrier = listItr.next() as SellerCarrier
        sellerCarrier.writeToParcel(parcel, flags)
      }
    }
  }

  class SellerCarrierListResponseCreator : Parcelable.Creator<SellerCarrierListResponse> {
    override fun createFromParcel(parcel: Parcel): SellerCarrierListResponse {
      var newList : ArrayList<SellerCarrier>? = null
      // 0 marks the null list written above; any other value means a size and the carriers follow.
      if(parcel.readInt() != 0){
        val size = parcel.readInt()
        val list = ArrayList<SellerCarrier>(size)
        var i = 0
        // Each call reads one carrier into the list and returns the next index
        while (i != size) {
          // The loop ends only when the returned index equals size, so readIntoList must advance
          // it each time.
          i = ParcelableListHelper.readIntoList(SellerCarrier.CREATOR, parcel, list, i, 1)
        }
        newList = list
      }
      return SellerCarrierListResponse(carriers =  newList
      )
    }

    override fun newArray(size: Int): Array<SellerCarrierListResponse?> {
      return arrayOfNulls(size)
    }
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<SellerCarrierListResponse> =
      SellerCarrierListResponseCreator()
  }
}
