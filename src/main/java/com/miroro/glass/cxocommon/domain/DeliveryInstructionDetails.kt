/*
 * Holds the delivery instructions for an order as an immutable value that Moshi builds from JSON
 * through its generated adapter and that Android passes between components as a Parcel.
 * writeToParcel and CREATOR.createFromParcel must walk the fields in exactly the same order. Each
 * nullable enum or nested object is preceded by an int flag, 0 for null and 1 for present.
 */
package com.miroro.glass.cxocommon.domain

import kotlinx.parcelize.parcelableCreator
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import fulfillment.AddressType
import cxo.fulfillment.DeliveryLocation
import fulfillment.RawStyledString

/**
 * Every parameter has a default, so a JSON object missing any key still deserializes; option falls
 * back to MEET_AT_DOOR and the three non-null strings fall back to empty.
 */
@JsonClass(generateAdapter = true)
data class DeliveryInstructionDetails(
    val message: String = "",
    val option: RawStyledString = RawStyledString.MEET_AT_DOOR,
    val instructionType: String = "",
    val addressType: AddressType? = null,
    val addressTypeSource: String? = null,
    val dropOffLocation: String? = null,
    val accessCode: String? = null,
    val deliveryLocation: DeliveryLocation? = null,
    val deviceDetails: DeviceDetails? = null,
    val deliveryInstruction: String? = null,
    val deliveryInstructionsAddressType: String? = null,
    val pinDropDetails: PinDropDetails? = null
) : Parcelable
{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(message)
        parcel.writeString(option.name)
        parcel.writeString(instructionType)
        // Enums are written by name after the presence flag; nullable strings need no flag because
        // writeString records null itself.
        if (addressType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(addressType.name)
        }
        parcel.writeString(addressTypeSource)
        parcel.writeString(dropOffLocation)
        parcel.writeString(accessCode)
        if (deliveryLocation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(deliveryLocation.name)
        }
        if (deviceDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object appends its own fields inline, so the reader must consume them at
            // exactly this position.
            deviceDetails.writeToParcel(parcel, i)
        }
        parcel.writeString(deliveryInstruction)
        parcel.writeString(deliveryInstructionsAddressType)
        if (pinDropDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            pinDropDetails.writeToParcel(parcel, i)
        }
    }

    companion object CREATOR : Parcelable.Creator<DeliveryInstructionDetails> {
        override fun createFromParcel(parcel: Parcel): DeliveryInstructionDetails {
            // Arguments are positional and read in write order; valueOf throws
            // IllegalArgumentException if a written name matches no constant, and the !! reads
            // rely on those strings having been written non-null.
            return DeliveryInstructionDetails(
                parcel.readString()!!,
                RawStyledString.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else AddressType.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else DeliveryLocation.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else parcelableCreator<DeviceDetails>().createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else PinDropDetails.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<DeliveryInstructionDetails?> {
            return arrayOfNulls(size)
        }
    }
}
