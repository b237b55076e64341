/*
 * Parcelable page of seller items plus a total record count. The parcel layout is the item count,
 * then each item written by SellerItem's own writeToParcel, then totalRecord. createFromParcel
 * must read in exactly that order, so any layout change has to be mirrored on both sides.
 */
package com.miroro.glass.seller.item.ui.itemList.model

import android.os.Parcel
import android.os.Parcelable
import com.miroro.glass.seller.item.model.SellerItem

public final data class SellerListResponse(
   val lineItems: List<SellerItem>,
   val totalRecord: Int
) : Parcelable {
   override fun describeContents(): Int {
      return 0
   }

   override fun writeToParcel(out: Parcel, flags: Int) {
      // The item count is written before the items themselves.
      out.writeInt(this.lineItems.size)
      lineItems.forEach { it.writeToParcel(out, flags) }
      out.writeInt(this.totalRecord)
   }

   public companion object {
      @JvmField
      public final val CREATOR: Parcelable.Creator<SellerListResponse> = object : Parcelable.Creator<SellerListResponse> {
         override fun createFromParcel(`in`: Parcel): SellerListResponse {
            val size = `in`.readInt()
            val lineItems = ArrayList<SellerItem>(size)
            var index = 0
            // Reads exactly size items through SellerItem.CREATOR; with a size of 0 the list stays
            // empty and the next int read is totalRecord.
            while (index != size) {
               lineItems.add(SellerItem.CREATOR.createFromParcel(`in`))
               index++
            }
            return SellerListResponse(
               lineItems,
               `in`.readInt()
            )
         }

         override fun newArray(size: Int): Array<SellerListResponse?> {
            return arrayOfNulls(size)
         }
      }
   }
}
