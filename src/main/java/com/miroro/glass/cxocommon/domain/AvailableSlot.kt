/*
 * Holds five optional slot variants and writes them to and reads them from an Android Parcel; a
 * generated adapter maps it to JSON. Each variant is stored as an int flag: 1 followed by the
 * variant's own parcel data, or 0 alone when the variant is null. The private constructor reads
 * the flags back in the fixed order regular, dynamic express, unscheduled, in-home, drone
 * delivery.
 */
package com.miroro.glass.cxocommon.domain

import kotlinx.parcelize.parcelableCreator
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

// Whichever slot type is not present will be null
@JsonClass(generateAdapter = true)
data class AvailableSlot(
    val asRegularSlot: RegularSlot? = null,
    val asDynamicExpressSlot: DynamicExpressSlot? = null,
    val asUnscheduledSlot: UnscheduledSlot? = null,
    val asInHomeSlot: InHomeSlot? = null,
    val asDroneDeliverySlot: DroneDeliverySlot? = null,
) : Parcelable {
    /**
     * The flags and bodies must be read in exactly the order writeToParcel writes them, because
     * any mismatch shifts every later read. Some variants are built through their CREATOR objects
     * and others through parcelableCreator.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            RegularSlot.CREATOR.createFromParcel(parcel)
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            DynamicExpressSlot.CREATOR.createFromParcel(parcel)
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            parcelableCreator<UnscheduledSlot>().createFromParcel(parcel)
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            parcelableCreator<InHomeSlot>().createFromParcel(parcel)
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            DroneDeliverySlot.CREATOR.createFromParcel(parcel)
        }
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each non-null slot writes 1 before its body. Nothing here limits the object to one
        // present slot, so several may be written.
        asRegularSlot?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }

        asDynamicExpressSlot?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }

        asUnscheduledSlot?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }

        asInHomeSlot?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }

        asDroneDeliverySlot?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }
    }

    /**
     * Android looks up this object under the name CREATOR to rebuild single instances and arrays.
     */
    companion object CREATOR : Parcelable.Creator<AvailableSlot> {
        override fun createFromParcel(parcel: Parcel): AvailableSlot {
            return AvailableSlot(parcel)
        }

        override fun newArray(size: Int): Array<AvailableSlot?> {
            return arrayOfNulls(size)
        }
    }
}
