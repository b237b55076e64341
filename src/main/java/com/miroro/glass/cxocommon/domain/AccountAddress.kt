/*
 * Holds an address record identified by id, with optional pin and map coordinates, access and
 * safety flags, delivery instructions and a pin source. It moves as JSON through a generated Moshi
 * adapter and between Android components as a Parcelable. Every property has a default, so a JSON
 * object missing keys still decodes. writeToParcel and ParcelCreator.createFromParcel share one
 * format: id first, then for each nullable property an int flag where 0 means null, followed by
 * the value when present. Because a parcel carries no field names, both methods must keep the same
 * field order and encodings.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable
import cxo.fulfillment.PinLatLongSource
import com.squareup.moshi.JsonClass
import app.util.parcel.ParcelBooleanWriter
import auth.otpauth.ParcelableListHelper
import app.util.parcel.ParcelListWriter
import app.util.parcel.ParcelWriter

@JsonClass(generateAdapter = true)
data class AccountAddress(
    val id: String = "",
    val pinLong: Double? = null,
    val pinLat: Double? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val isPinLatLongInvalid: Boolean? = false,
    val needAccessCode: Boolean? = null,
    val isUnsafeLocation: Boolean? = null,
    val isAccessCodeInvalid: Boolean? = null,
    val hasUnsafeLocationReturns: Boolean? = null,
    val deliveryInstructionsList: List<DeliveryInstructionDetails>? = null,
    val recommendedPinLatLongSource: PinLatLongSource? = null,
    val hasInHomeUnsafeLocationReturns: Boolean? = null,
    val isInHomeGateCodeInvalid: Boolean? = null,
) : Parcelable {

    /**
     * Rebuilds an instance by reading fields in exactly the order writeToParcel writes them. A
     * zero flag yields null and reads no value for that field.
     */
    class ParcelCreator : Parcelable.Creator<AccountAddress> {
        override fun createFromParcel(parcel: Parcel): AccountAddress {
            // A parcel whose id string is null fails at the !! with a NullPointerException.
            // Booleans come back from an int, so any nonzero value reads as true.
            return AccountAddress(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else {
                    // Example: a stored list of 2 elements reads size 2, and the loop runs until
                    // index reaches 2. An empty list reads size 0 and skips the loop, giving an
                    // empty, non-null list.
                    val size = parcel.readInt()
                    val list = ArrayList<DeliveryInstructionDetails>(size)
                    var index = 0
                    // each call reads one element into the list and returns the next index
                    while (index != size) {
                        index = ParcelableListHelper.readIntoList(DeliveryInstructionDetails.CREATOR, parcel, list, index, 1)
                    }
                    list
                },
                if (parcel.readInt() == 0) null else PinLatLongSource.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AccountAddress?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // A bare 0 marks null. For a present value the helper is given 1 as the flag, and
        // createFromParcel expects a nonzero int before reading the double.
        if (pinLong == null) parcel.writeInt(0) else {
            ParcelWriter.writeDoubleValue(parcel, 1, pinLong)
        }
        if (pinLat == null) parcel.writeInt(0) else {
            ParcelWriter.writeDoubleValue(parcel, 1, pinLat)
        }
        if (latitude == null) parcel.writeInt(0) else {
            ParcelWriter.writeDoubleValue(parcel, 1, latitude)
        }
        if (longitude == null) parcel.writeInt(0) else {
            ParcelWriter.writeDoubleValue(parcel, 1, longitude)
        }
        // Booleans go through a separate helper, and the reader decodes the value as an int, with
        // nonzero meaning true.
        if (isPinLatLongInvalid == null) parcel.writeInt(0) else {
            ParcelBooleanWriter.write(parcel, 1, isPinLatLongInvalid)
        }
        if (needAccessCode == null) parcel.writeInt(0) else {
            ParcelBooleanWriter.write(parcel, 1, needAccessCode)
        }
        if (isUnsafeLocation == null) parcel.writeInt(0) else {
            ParcelBooleanWriter.write(parcel, 1, isUnsafeLocation)
        }
        if (isAccessCodeInvalid == null) parcel.writeInt(0) else {
            ParcelBooleanWriter.write(parcel, 1, isAccessCodeInvalid)
        }
        if (hasUnsafeLocationReturns == null) parcel.writeInt(0) else {
            ParcelBooleanWriter.write(parcel, 1, hasUnsafeLocationReturns)
        }
        if (deliveryInstructionsList == null) parcel.writeInt(0) else {
            // writeList is given the flag and the list and returns an iterator, and each element
            // then writes itself. The reader expects a size int after the flag, followed by
            // elements read with DeliveryInstructionDetails.CREATOR.
            val iterator = ParcelListWriter.writeList(parcel, 1, deliveryInstructionsList)
            while (iterator.hasNext()) {
                (iterator.next() as DeliveryInstructionDetails).writeToParcel(parcel, flags)
            }
        }
        // The enum travels by its name and is restored with valueOf. Renaming or removing a
        // PinLatLongSource constant makes a parcel written before the change throw
        // IllegalArgumentException on read.
        if (recommendedPinLatLongSource == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeString(recommendedPinLatLongSource.name)
        }
        if (hasInHomeUnsafeLocationReturns == null) parcel.writeInt(0) else {
            ParcelBooleanWriter.write(parcel, 1, hasInHomeUnsafeLocationReturns)
        }
        if (isInHomeGateCodeInvalid == null) parcel.writeInt(0) else {
            ParcelBooleanWriter.write(parcel, 1, isInHomeGateCodeInvalid)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountAddress> = ParcelCreator()
    }
}
