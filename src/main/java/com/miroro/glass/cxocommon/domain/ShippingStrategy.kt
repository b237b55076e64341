/*
 * Describes one shipping choice for the item ids it covers: its strategy, labels, date range,
 * preferred or suggested delivery weekday and optional per-date details. Every field has a
 * default, so Moshi can build it from partial JSON. writeToParcel and createFromParcel must match
 * field for field in declaration order. The nullable enums and the delivery date list carry a 0/1
 * marker in front, and enums travel as their constant names.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable
import cxo.fulfillment.FulfillmentDayOfWeek
import cxo.fulfillment.I18nLabel
import com.squareup.moshi.JsonClass
import auth.otpauth.ParcelableListHelper
import app.util.parcel.ParcelListWriter

@JsonClass(generateAdapter = true)
data class ShippingStrategy(
  val itemIds: List<String> = emptyList(),
  val isSelected: Boolean = false,
  val strategy: String = "",
  val label: String = "",
  val i18nLabel: I18nLabel? = I18nLabel.UNKNOWN,
  val uniqueDays: String? = null,
  val startDate: String = "",
  val endDate: String = "",
  val suppress: Boolean = false,
  val preferredDeliveryDay: FulfillmentDayOfWeek? = null,
  val suggestedDeliveryDay: FulfillmentDayOfWeek? = null,
  val preferredDeliveryDates: List<String>? = null,
  val deliveryDates: List<ShippingStrategyDeliveryDate>? = null,
): Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeStringList(itemIds)
    // compareTo(false) yields 1 for true and 0 for false, and createFromParcel turns any nonzero
    // int back into true.
    parcel.writeInt(isSelected.compareTo(false))
    parcel.writeString(strategy)
    parcel.writeString(label)
    // A 0 marks null and a 1 comes before the name, and the reader checks the marker before
    // reading a string, so the marker must always be written.
    if (i18nLabel == null) { parcel.writeInt(0) }
    else { parcel.writeInt(1); parcel.writeString(i18nLabel.name)}
    // uniqueDays needs no marker because writeString accepts null and readString returns it as
    // null.
    parcel.writeString(uniqueDays)
    parcel.writeString(startDate)
    parcel.writeString(endDate)
    parcel.writeInt(suppress.compareTo(false))
    if (preferredDeliveryDay == null) { parcel.writeInt(0) }
    else { parcel.writeInt(1); parcel.writeString(preferredDeliveryDay.name)}
    if (suggestedDeliveryDay == null) { parcel.writeInt(0) }
    else { parcel.writeInt(1); parcel.writeString(suggestedDeliveryDay.name)}
    parcel.writeStringList(preferredDeliveryDates)
    if (deliveryDates == null) { parcel.writeInt(0) }
    else {
      // createFromParcel reads a nonzero int and then a count before the elements, so this call's
      // output must match that layout.
      val iter = ParcelListWriter.writeList(parcel, 1, deliveryDates)
      while (iter.hasNext()) {
        iter.next().writeToParcel(parcel, flags)
      }
    }
  }
  companion object {
    @JvmField val CREATOR = object : Parcelable.Creator<ShippingStrategy> {
      override fun createFromParcel(parcel: Parcel): ShippingStrategy {
        val itemIds = parcel.createStringArrayList()!!
        val isSelected = parcel.readInt() != 0
        val strategy = parcel.readString()!!
        val label = parcel.readString()!!
        // valueOf throws IllegalArgumentException for a name that is not a constant of the enum,
        // so renaming a constant breaks restoring a Parcel that holds the old name.
        val i18nLabel = if (parcel.readInt() == 0) { null } else { I18nLabel.valueOf(parcel.readString()!!) }
        val uniqueDays = parcel.readString()
        val startDate = parcel.readString()!!
        val endDate = parcel.readString()!!
        val suppress = parcel.readInt() != 0
        val preferredDeliveryDay = if (parcel.readInt() == 0) { null } else { FulfillmentDayOfWeek.valueOf(parcel.readString()!!) }
        val suggestedDeliveryDay = if (parcel.readInt() == 0) { null } else { FulfillmentDayOfWeek.valueOf(parcel.readString()!!) }
        val preferredDeliveryDates = parcel.createStringArrayList()
        val deliveryDates = if (parcel.readInt() == 0) {
          null
        } else {
          val deliveryDatesSize = parcel.readInt()
          val deliveryDatesList = ArrayList<ShippingStrategyDeliveryDate>(deliveryDatesSize)
          var deliveryDatesIndex = 0
          while (deliveryDatesIndex != deliveryDatesSize) {
            deliveryDatesIndex = ParcelableListHelper.readIntoList(ShippingStrategyDeliveryDate.CREATOR, parcel, deliveryDatesList, deliveryDatesIndex, 1)
          }
          deliveryDatesList
        }

        // The arguments are positional, so they must follow the constructor's parameter order
        // exactly.
        return ShippingStrategy(itemIds, isSelected, strategy, label, i18nLabel, uniqueDays, startDate, endDate, suppress, preferredDeliveryDay, suggestedDeliveryDay, preferredDeliveryDates,deliveryDates)
      }

      override fun newArray(size: Int): Array<ShippingStrategy?> {
        return arrayOfNulls(size)
      }
    }
  }
}
