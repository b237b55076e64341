/*
 * Holds the current and requested fulfillment selections plus a list of badges, and flattens them
 * into a Parcel by enum constant name. Each nullable selection is written as an int flag, 0 for
 * null and 1 for present, followed by the name only when present. The badge list is written as a
 * count followed by that many names. createFromParcel must read these in exactly this order.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import fulfillment.FulfillmentBadge
import fulfillment.FulfillmentSelection

@JsonClass(generateAdapter = true)
data class FulfillmentSourcingDetails(
    val currentSelection: FulfillmentSelection?,
    val requestedSelection: FulfillmentSelection?,
    val fulfillmentBadge: List<FulfillmentBadge> = listOf()
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<FulfillmentSourcingDetails> {
        override fun createFromParcel(parcel: Parcel): FulfillmentSourcingDetails {
            // Any nonzero flag means a name follows. A name the enum lacks makes valueOf throw
            // IllegalArgumentException.
            val currentSelection = if (parcel.readInt() == 0) null else FulfillmentSelection.valueOf(parcel.readString()!!)
            val requestedSelection = if (parcel.readInt() == 0) null else FulfillmentSelection.valueOf(parcel.readString()!!)
            val size = parcel.readInt()
            val fulfillmentBadge = ArrayList<FulfillmentBadge>(size)
            for (i in 0 until size) {
                fulfillmentBadge.add(FulfillmentBadge.valueOf(parcel.readString()!!))
            }
            return FulfillmentSourcingDetails(currentSelection, requestedSelection, fulfillmentBadge)
        }

        override fun newArray(size: Int): Array<FulfillmentSourcingDetails?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (currentSelection == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(currentSelection.name)
        }
        if (requestedSelection == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(requestedSelection.name)
        }
        // Writes the count first so the reader knows how many names to read.
        dest.writeInt(fulfillmentBadge.size)
        fulfillmentBadge.forEach {
            dest.writeString(it.name)
        }
    }
}
