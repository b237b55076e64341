/*
 * Carries four nullable status strings as a Parcelable data class so they can be put into a Bundle
 * or Intent. writeToParcel writes the fields in declaration order and CREATOR reads them back
 * positionally in that same order, so adding, removing or reordering a field means changing both
 * places together.
 */
package com.miroro.glass.seller.item.ui.itemList.model

import android.os.Parcel
import android.os.Parcelable

public final data class SellerItemCountStatusResponse(
   val publishedStatus: String?,
   val unpublishedStatus: String?,
   val inProgress: String?,
   val systemProblem: String?
) : Parcelable {
   override fun describeContents(): Int {
      // Zero means no field holds a file descriptor, which holds because every field is a String.
      return 0
   }

   override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeString(this.publishedStatus)
      out.writeString(this.unpublishedStatus)
      out.writeString(this.inProgress)
      out.writeString(this.systemProblem)
   }

   public companion object {
      @JvmField
      public final val CREATOR: Parcelable.Creator<SellerItemCountStatusResponse> = object : Parcelable.Creator<SellerItemCountStatusResponse> {
         override fun createFromParcel(`in`: Parcel): SellerItemCountStatusResponse {
            return SellerItemCountStatusResponse(`in`.readString(), `in`.readString(), `in`.readString(), `in`.readString())
         }

         override fun newArray(size: Int): Array<SellerItemCountStatusResponse?> {
            return arrayOfNulls(size)
         }
      }
   }
}
