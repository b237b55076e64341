/*
 * Groups line items under a delivery price, a shipping method and a per-item delivery price, and
 * flattens them into a Parcel in field order. Each nullable field is preceded by an int flag, 1
 * for present and 0 for null. createFromParcel reads the same flags and fields back in the same
 * order.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonClass
import cxo.fulfillment.ShipMethod
import android.os.Parcel
import android.os.Parcelable
import auth.otpauth.ParcelableListHelper
import app.util.parcel.ParcelListWriter

@JsonClass(generateAdapter = true)
data class ShipOptionGroup(
    val deliveryPrice: Price?,
    val items: List<LineItem>,
    val shipMethod: ShipMethod? = ShipMethod.UNKNOWN,
    val itemDeliveryPrice: ItemDeliveryPrice? = null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (deliveryPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            deliveryPrice.writeToParcel(parcel, flags)
        }

        // createFromParcel expects the item count at this point, followed by the items, each
        // written here by LineItem itself.
        val iterator = ParcelListWriter.writeList(items, parcel)
        while (iterator.hasNext()) {
            (iterator.next() as LineItem).writeToParcel(parcel, flags)
        }

        if (shipMethod == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The enum is stored by name, so valueOf on the read side throws if the name is no
            // longer a ShipMethod constant.
            parcel.writeString(shipMethod.name)
        }

        if (itemDeliveryPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            itemDeliveryPrice.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ShipOptionGroup> {
        override fun createFromParcel(parcel: Parcel): ShipOptionGroup {
            val deliveryPrice = if (parcel.readInt() != 0) Price.CREATOR.createFromParcel(parcel) else null
            val size = parcel.readInt()
            // The list is sized from the count read just before; a count that does not match what
            // was written shifts every later read.
            val items = ArrayList<LineItem>(size)
            var index = 0
            // Each call reads one item into the list and returns the next index
            while (index != size) {
                index = ParcelableListHelper.readIntoList(LineItem.CREATOR, parcel, items, index, 1)
            }
            val shipMethod = if (parcel.readInt() != 0) ShipMethod.valueOf(parcel.readString()!!) else null
            val itemDeliveryPrice = if (parcel.readInt() != 0) ItemDeliveryPrice.CREATOR.createFromParcel(parcel) else null
            return ShipOptionGroup(deliveryPrice, items, shipMethod, itemDeliveryPrice)
        }

        override fun newArray(size: Int): Array<ShipOptionGroup?> {
            return arrayOfNulls(size)
        }
    }
}
