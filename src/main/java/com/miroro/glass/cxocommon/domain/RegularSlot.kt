/*
 * RegularSlot holds one delivery or collection slot decoded from JSON and lets it be passed
 * between Android components as a Parcel. writeToParcel writes every property in declaration
 * order, and ParcelCreator reads them back in that same order and passes them by position to the
 * constructor. Because of this, both sides must change together whenever a property is added,
 * removed or reordered. Enums travel as their names and are rebuilt with valueOf. Nullable
 * non-string values carry an int marker so the reader knows whether a value follows.
 */
package com.miroro.glass.cxocommon.domain

import kotlinx.parcelize.parcelableCreator
import com.squareup.moshi.JsonClass
import app.util.parcel.ParcelBooleanWriter
import app.assist.ParcelIntegerWriter
import cxo.fulfillment.FulfillmentOption
import fulfillment.FulfillmentType
import fulfillment.NodeAccessType
import cxo.fulfillment.SlotIndicator
import android.os.Parcel
import android.os.Parcelable

/**
 * Moshi's generated adapter uses the Kotlin defaults for keys missing from the JSON. Several
 * nullable strings therefore default to an empty string rather than null.
 */
@JsonClass(generateAdapter = true)
data class RegularSlot(
    val accessPointId: String = "",
    val fulfillmentOption: FulfillmentOption = FulfillmentOption.UNKNOWN,
    val fulfillmentType: FulfillmentType = FulfillmentType.UNKNOWN,
    val price: SlotPrice? = null,
    val serviceProvider: ServiceProvider? = null,
    val slotMetadata: String? = "",
    val supportedTimeZone: String = "",
    val startTime: String? = null,
    val id: String? = "",
    val allowedAmendTime: String? = null,
    val available: Boolean? = false,
    val isAlcoholRestricted: Boolean? = false,
    val ineligibleItemCount: Int? = 0,
    val pharmacyIneligibleItemCount: Int? = 0,
    val serviceType: String? = null,
    val isVulnerable: Boolean? = false,
    val slotExpiryTime: String? = "",
    val slotIndicator: SlotIndicator? = SlotIndicator.UNKNOWN,
    val endTime: String? = null,
    val nodeAccessType: NodeAccessType? = NodeAccessType.UNKNOWN,
    val isPrimary: Boolean? = false,
    val isPopular: Boolean? = false,
    val slotsIds: List<String>? = emptyList(),
    val storeFeeTier: String? = null
) : Parcelable {
    /**
     * The write order must mirror createFromParcel exactly. For example, swapping the startTime
     * and id writes would raise no error, because both are strings, but would silently swap the
     * two values on read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessPointId)
        // The reading side calls valueOf, which throws IllegalArgumentException if the receiving
        // enum has no constant with this name.
        parcel.writeString(fulfillmentOption.name)
        parcel.writeString(fulfillmentType.name)
        // Nullable values are preceded by a 0/1 marker telling whether a value follows.
        if (price == null) {
            // When the marker is 0, nothing else is written, and the reader moves straight on to
            // the next property. For example, a null price writes 0, and the next value read is
            // slotMetadata.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            price.writeToParcel(parcel, flags)
        }
        if (serviceProvider == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            serviceProvider.writeToParcel(parcel, flags)
        }
        // Parcel.writeString accepts null and readString returns it, so nullable strings need no
        // marker. Non-null strings are read back with !!.
        parcel.writeString(slotMetadata)
        parcel.writeString(supportedTimeZone)
        parcel.writeString(startTime)
        parcel.writeString(id)
        parcel.writeString(allowedAmendTime)
        if (available == null) {
            parcel.writeInt(0)
        } else {
            // The reader expects a nonzero marker here, followed by an int whose nonzero value
            // means true.
            ParcelBooleanWriter.write(parcel, 1, available)
        }
        if (isAlcoholRestricted == null) {
            parcel.writeInt(0)
        } else {
            ParcelBooleanWriter.write(parcel, 1, isAlcoholRestricted)
        }
        if (ineligibleItemCount == null) {
            parcel.writeInt(0)
        } else {
            // The reader treats the int after a nonzero marker as the count itself.
            ParcelIntegerWriter.write(parcel, 1, ineligibleItemCount)
        }
        if (pharmacyIneligibleItemCount == null) {
            parcel.writeInt(0)
        } else {
            ParcelIntegerWriter.write(parcel, 1, pharmacyIneligibleItemCount)
        }
        parcel.writeString(serviceType)
        if (isVulnerable == null) {
            parcel.writeInt(0)
        } else {
            ParcelBooleanWriter.write(parcel, 1, isVulnerable)
        }
        parcel.writeString(slotExpiryTime)
        if (slotIndicator == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Only the constant's name is written, after the 1 marker.
            parcel.writeString(slotIndicator.name)
        }
        parcel.writeString(endTime)
        if (nodeAccessType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(nodeAccessType.name)
        }
        if (isPrimary == null) {
            parcel.writeInt(0)
        } else {
            ParcelBooleanWriter.write(parcel, 1, isPrimary)
        }
        if (isPopular == null) {
            parcel.writeInt(0)
        } else {
            ParcelBooleanWriter.write(parcel, 1, isPopular)
        }
        // writeStringList records null as a length of -1, so createStringArrayList restores null
        // rather than an empty list.
        parcel.writeStringList(slotsIds)
        parcel.writeString(storeFeeTier)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    class ParcelCreator : Parcelable.Creator<RegularSlot> {
        /**
         * Each "readInt() == 0" consumes the marker before deciding whether to read the value
         * itself. Skipping or adding a read would shift every following property.
         */
        override fun createFromParcel(parcel: Parcel): RegularSlot {
            return RegularSlot(
                parcel.readString()!!,
                FulfillmentOption.valueOf(parcel.readString()!!),
                FulfillmentType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else parcelableCreator<SlotPrice>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ServiceProvider.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else SlotIndicator.valueOf(parcel.readString()!!),
                parcel.readString(),
                if (parcel.readInt() == 0) null else NodeAccessType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.createStringArrayList(),
                parcel.readString()
            )
        }

        /**
         * Android uses this to allocate arrays when unparcelling RegularSlot arrays. The slots
         * start as null until they are filled.
         */
        override fun newArray(size: Int): Array<RegularSlot?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegularSlot> = ParcelCreator()
    }
}
