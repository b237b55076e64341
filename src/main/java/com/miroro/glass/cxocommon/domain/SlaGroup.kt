/*
 * Groups seller groups under one SLA; Moshi can read it from JSON, and it is written into an
 * Android Parcel by hand. writeToParcel and CREATOR.createFromParcel must handle the fields in
 * exactly the same order, with a 0/1 flag before each nullable enum or Int.
 */
package com.miroro.glass.cxocommon.domain

import kotlinx.parcelize.parcelableCreator
import com.squareup.moshi.JsonClass
import fulfillment.FulfillmentLabel
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class SlaGroup(
  val label: String,
  val deliveryDate: String,
  val warningLabel: String?,
  val sellerGroups: List<SellerGroup>,
  val i18nLabel: FulfillmentLabel? = FulfillmentLabel.UNKNOWN,
  val orderCutOffTime: String = "",
  val startTime: String? = null,
  val endTime: String? = null,
  // Associated SLA value of this SLA grouping if applicable
  val slaInMins: Int? = null
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.let {
      it.writeString(label)
      it.writeString(deliveryDate)
      it.writeString(warningLabel)
      // The count goes first so createFromParcel knows how many SellerGroup entries to read; a
      // count of zero gives an empty list.
      it.writeInt(sellerGroups.size)
      for (sellerGroup in sellerGroups) {
        sellerGroup.writeToParcel(it, flags)
      }
      // A nullable enum is written as flag 0 for null, or as flag 1 followed by the constant name.
      if (i18nLabel == null) {
        it.writeInt(0)
      } else {
        it.writeInt(1)
        it.writeString(i18nLabel.name)
      }
      it.writeString(orderCutOffTime)
      it.writeString(startTime)
      it.writeString(endTime)
      // Int? cannot rely on writeString's null handling, so a presence flag comes before the
      // value.
      if (slaInMins == null) {
        it.writeInt(0)
      } else {
        it.writeInt(1)
        it.writeInt(slaInMins)
      }
    }
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<SlaGroup> {
      override fun createFromParcel(parcel: Parcel): SlaGroup {
        return parcel.let {
          // readString()!! throws if the parcel holds null for label, deliveryDate or
          // orderCutOffTime.
          val label = it.readString()!!
          val deliveryDate = it.readString()!!
          val warningLabel = it.readString()
          val sellerGroups = mutableListOf<SellerGroup>().let { list ->
            val size = it.readInt()
            var i = 0
            while (i != size) {
              list.add(parcelableCreator<SellerGroup>().createFromParcel(parcel))
              i++
            }
            list
          }
          // valueOf throws IllegalArgumentException if the stored name matches no FulfillmentLabel
          // constant.
          val i18nLabel = if (it.readInt() == 0) null else FulfillmentLabel.valueOf(it.readString()!!)
          val orderCutOffTime = it.readString()!!
          val startTime = it.readString()
          val endTime = it.readString()
          val slaInMins = if (it.readInt() == 0) null else it.readInt()

          SlaGroup(label, deliveryDate, warningLabel, sellerGroups, i18nLabel, orderCutOffTime,
              startTime, endTime, slaInMins)
        }
      }

      override fun newArray(size: Int): Array<SlaGroup?> {
        return arrayOfNulls(size)
      }
    }
  }
}
