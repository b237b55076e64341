/*
 * Describes pickup, delivery and express-delivery availability, together with a next available
 * slot and the next delivery and pickup slots. It is read from JSON by a Moshi-generated adapter
 * and passed as a Parcelable. When a Boolean is not passed to the constructor it defaults to
 * false, and a slot defaults to null. The parcel layout is two Boolean ints, then a presence flag
 * plus payload for each of the three slots, then the express flag last. createFromParcel must read
 * in exactly that order.
 */
package com.miroro.glass.cxocommon.domain

import kotlinx.parcelize.parcelableCreator
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class SuggestedSlotAvailability(
        val isPickupAvailable: Boolean = false,
        val isDeliveryAvailable: Boolean = false,
        val nextSlot: AvailableSlot? = null,
        val nextDeliverySlot: Slot? = null,
        val nextPickupSlot: Slot? = null,
        val isExpressDeliveryAvailable: Boolean = false
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SuggestedSlotAvailability> = object :
                Parcelable.Creator<SuggestedSlotAvailability> {
            // nextSlot is rebuilt with AvailableSlot.CREATOR directly, while the two Slot fields
            // get their creator through parcelize's parcelableCreator. In every case a 0 flag
            // means no payload follows.
            override fun createFromParcel(parcel: Parcel): SuggestedSlotAvailability {
                return SuggestedSlotAvailability(
                        isPickupAvailable = parcel.readInt() != 0,
                        isDeliveryAvailable = parcel.readInt() != 0,
                        nextSlot = if (parcel.readInt() == 0) null else AvailableSlot.CREATOR.createFromParcel(
                            parcel
                        ),
                        nextDeliverySlot = if (parcel.readInt() == 0) null else parcelableCreator<Slot>().createFromParcel(
                            parcel
                        ),
                        nextPickupSlot = if (parcel.readInt() == 0) null else parcelableCreator<Slot>().createFromParcel(
                            parcel
                        ),
                        isExpressDeliveryAvailable = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<SuggestedSlotAvailability?> =
                    arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(if (isPickupAvailable) 1 else 0)
            writeInt(if (isDeliveryAvailable) 1 else 0)
            // Each slot writes its own fields inline after a 1 flag. The reader must consume
            // exactly what that slot's writeToParcel wrote, or every later field, including
            // isExpressDeliveryAvailable, is read from the wrong position.
            if (nextSlot == null) writeInt(0) else {
                writeInt(1)
                nextSlot.writeToParcel(dest, flags)
            }
            if (nextDeliverySlot == null) writeInt(0) else {
                writeInt(1)
                nextDeliverySlot.writeToParcel(dest, flags)
            }
            if (nextPickupSlot == null) writeInt(0) else {
                writeInt(1)
                nextPickupSlot.writeToParcel(dest, flags)
            }
            // This flag is written after the slots so that it matches its last position in
            // createFromParcel.
            writeInt(if (isExpressDeliveryAvailable) 1 else 0)
        }

    }
}
