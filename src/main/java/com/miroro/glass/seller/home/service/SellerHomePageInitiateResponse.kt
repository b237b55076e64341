/*
 * Holds a home page payload of optional KPI, ad and shortcut lists plus a header item, readable
 * from JSON through Moshi and passable between Android components as a Parcelable. writeToParcel
 * and CREATOR.createFromParcel must stay in lockstep. Each nullable list is written as a 1/0
 * presence int, then a size, then that many elements in each element type's own parcel form.
 */
package com.miroro.glass.seller.home.service

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

@JsonClass(generateAdapter = true)
data class SellerHomePageInitiateResponse(
  val kpiList: List<KPI>? = null,
  val adsList: List<Ads>? = null,
  val shortCutList: List<ShortCuts>? = null,
  val headerItem: HomeHeaderItem? = null
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
    // let returns Unit, which is non-null, so the elvis writeInt(0) runs only for a null list.
    // Example: two KPIs and a null adsList write 1, 2, two KPI records, then 0.
    kpiList?.let { list ->
      writeInt(1)
      writeInt(list.size)
      list.forEach { it.writeToParcel(parcel, flags) }
    } ?: writeInt(0)
    adsList?.let { list ->
      writeInt(1)
      writeInt(list.size)
      list.forEach { it.writeToParcel(parcel, flags) }
    } ?: writeInt(0)
    shortCutList?.let { list ->
      writeInt(1)
      writeInt(list.size)
      list.forEach { it.writeToParcel(parcel, flags) }
    } ?: writeInt(0)
    headerItem?.let {
      writeInt(1)
      writeString(headerItem.headerText)
    } ?: writeInt(0)
    Unit
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SellerHomePageInitiateResponse> = object : Parcelable.Creator<SellerHomePageInitiateResponse> {
      override fun createFromParcel(parcel: Parcel): SellerHomePageInitiateResponse = parcel.run {
        SellerHomePageInitiateResponse(
            kpiList = if (readInt() == 0) {
              null
            } else {
              val size = readInt()
              // The list is presized to the stored count; a size of 0 gives an empty list, not
              // null.
              ArrayList<KPI>(size).apply { repeat(size) { add(KPI.CREATOR.createFromParcel(parcel)) } }
            },
            adsList = if (readInt() == 0) {
              null
            } else {
              val size = readInt()
              ArrayList<Ads>(size).apply { repeat(size) { add(Ads.CREATOR.createFromParcel(parcel)) } }
            },
            shortCutList = if (readInt() == 0) {
              null
            } else {
              val size = readInt()
              ArrayList<ShortCuts>(size).apply { repeat(size) { add(ShortCuts.CREATOR.createFromParcel(parcel)) } }
            },
            headerItem = if (parcel.readInt() != 0) {
              HomeHeaderItem.CREATOR.createFromParcel(parcel)
            } else {
              null
            }
        )
      }

      override fun newArray(size: Int): Array<SellerHomePageInitiateResponse?> {
        return arrayOfNulls(size)
      }
    }
  }
}
