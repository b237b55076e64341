/*
 * Holds an optional list of DiscountMetaData entries, which may themselves be null, and carries it
 * through a Parcel. The layout nests flags: one int for whether the list exists, then its size,
 * then for each element an int flag followed by the element's own parcel data. Creator reads these
 * in the same order and rebuilds the list.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class Discount(

    val discountMetaData: List<DiscountMetaData?>? = null) : Parcelable {

  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    val discountmetadataelementList = discountMetaData
    if (discountmetadataelementList == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      // The count comes first so the reader knows how many flag-and-element pairs follow.
      out.writeInt(discountmetadataelementList.size)
      val iter0 = discountmetadataelementList.iterator()
      while (iter0.hasNext()) {
        val element = iter0.next()
        if (element == null) {
          out.writeInt(0)
        } else {
          out.writeInt(1)
          element.writeToParcel(out, flags)
        }
      }
    }
  }

  class Creator : Parcelable.Creator<Discount> {
    override fun createFromParcel(parcel: Parcel): Discount {
      var list0: ArrayList<DiscountMetaData?>? = null
      if (parcel.readInt() != 0) {
        val ndiscountmetadataelements = parcel.readInt()
        // The list is presized to the count read from the parcel.
        list0 = ArrayList<DiscountMetaData?>(ndiscountmetadataelements)
        var index = 0
        while (index != ndiscountmetadataelements) {
          // Null entries are kept at their positions rather than dropped, so the rebuilt list has
          // the original size and order.
          val element = if (parcel.readInt() == 0) null else DiscountMetaData.CREATOR.createFromParcel(parcel)
          list0.add(element)
          index += 1
        }
      }
      val first = list0
      return Discount(first)
    }

    override fun newArray(size: Int): Array<Discount?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Discount> = Creator()
  }
}
