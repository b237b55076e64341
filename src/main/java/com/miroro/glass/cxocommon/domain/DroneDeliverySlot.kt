/*
 * Holds one delivery slot and copies it across Android Parcels by hand; every property has a
 * default. A Parcel has no field names, so writeToParcel and CREATOR.createFromParcel must handle
 * the properties in exactly the same order and format. Each nullable property that is not a string
 * gets an int flag first, 0 for null and 1 for present. Enums travel as their constant names, and
 * nested objects write themselves and are rebuilt by their own creators. Adding or reordering a
 * property means changing both sides together.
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

@JsonClass(generateAdapter = true)
data class DroneDeliverySlot(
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
    val slaInMins: Int = 0,
    val nodeAccessType: NodeAccessType? = NodeAccessType.UNKNOWN,
    val isSelectable: Boolean? = false,
    val maxItemAllowed: Int? = 0,
    val isPrimary: Boolean? = false,
    val sla: SlaInfo? = null,
    val isEvergreen: Boolean? = null,
    val storeFeeTier: String? = null,
    val droneCapacityIndicator: DroneCapacityIndicator? = null
) : Parcelable {

    /**
     * This is zero because no file descriptors are written into the parcel.
     */
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {

            // Non-null strings are written without a flag, and the reader restores them with
            // readString()!!. These first three values must stay in this order.
            writeString(accessPointId)
            // Enums are sent by name, and valueOf on the read side throws IllegalArgumentException
            // if the name is not a constant of that enum.
            writeString(fulfillmentOption.name)
            writeString(fulfillmentType.name)

            // A 0 on its own means null; a 1 is followed by the object's own parcel data, which
            // parcelableCreator<SlotPrice>() reads back.
            if (price == null) {
                writeInt(0)
            } else {
                writeInt(1)
                price.writeToParcel(this, flags)
            }

            if (serviceProvider == null) {
                writeInt(0)
            } else {
                writeInt(1)
                serviceProvider.writeToParcel(this, flags)
            }

            // Nullable strings need no flag, because writeString and readString carry null
            // themselves.
            writeString(slotMetadata)
            writeString(supportedTimeZone)
            writeString(startTime)
            writeString(id)
            writeString(allowedAmendTime)

            if (available == null) {
                writeInt(0)
            } else {
                // The reader expects the 1 flag followed by an int in which any nonzero value
                // means true, so this call must write that pair. For example, a flag of 1 followed
                // by 0 reads back as false.
                ParcelBooleanWriter.write(this, 1, available)
            }

            if (isAlcoholRestricted == null) {
                writeInt(0)
            } else {
                ParcelBooleanWriter.write(
                    this,
                    1,
                    isAlcoholRestricted
                )
            }

            if (ineligibleItemCount == null) {
                writeInt(0)
            } else {
                // This is read back as the flag and then the raw int, so a count of 0 stays 0 and
                // does not become null.
                ParcelIntegerWriter.write(this, 1, ineligibleItemCount)
            }

            if (pharmacyIneligibleItemCount == null) {
                writeInt(0)
            } else {
                ParcelIntegerWriter.write(
                    this,
                    1,
                    pharmacyIneligibleItemCount
                )
            }

            writeString(serviceType)

            if (isVulnerable == null) {
                writeInt(0)
            } else {
                ParcelBooleanWriter.write(this, 1, isVulnerable)
            }

            writeString(slotExpiryTime)

            // The flag is written before the name because the reader checks the flag first and
            // only then calls readString()!!.
            if (slotIndicator == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(slotIndicator.name)
            }

            writeString(endTime)
            // slaInMins is a non-null Int, so it is written bare, with no flag, and read with a
            // plain readInt.
            writeInt(slaInMins)

            if (nodeAccessType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(nodeAccessType.name)
            }

            if (isSelectable == null) {
                writeInt(0)
            } else {
                ParcelBooleanWriter.write(this, 1, isSelectable)
            }

            if (maxItemAllowed == null) {
                writeInt(0)
            } else {
                ParcelIntegerWriter.write(this, 1, maxItemAllowed)
            }

            if (isPrimary == null) {
                writeInt(0)
            } else {
                ParcelBooleanWriter.write(this, 1, isPrimary)
            }

            // SlaInfo.CREATOR reads this back, and it must consume exactly what writeToParcel
            // emits, or every later field is misread.
            if (sla == null) {
                writeInt(0)
            } else {
                writeInt(1)
                sla.writeToParcel(this, flags)
            }

            if (isEvergreen == null) {
                writeInt(0)
            } else {
                ParcelBooleanWriter.write(this, 1, isEvergreen)
            }

            writeString(storeFeeTier)
            
            // This is the last field written, matching the last argument read in createFromParcel.
            if (droneCapacityIndicator == null) {
                writeInt(0)
            } else {
                writeInt(1)
                droneCapacityIndicator.writeToParcel(this, flags)
            }
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, and the Android Parcelable mechanism looks
         * it up by that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DroneDeliverySlot> =
            object : Parcelable.Creator<DroneDeliverySlot> {

                // Named arguments are evaluated in source order, so these reads run in the same
                // sequence as the writes in writeToParcel. Moving an argument line changes the
                // read order.
                override fun createFromParcel(parcel: Parcel) = parcel.run {
                    DroneDeliverySlot(
                        accessPointId = readString()!!,
                        fulfillmentOption = FulfillmentOption.valueOf(readString()!!),
                        fulfillmentType = FulfillmentType.valueOf(readString()!!),
                        price = if (parcel.readInt() == 0) null else parcelableCreator<SlotPrice>().createFromParcel(parcel),
                        serviceProvider = if (parcel.readInt() == 0) null else ServiceProvider.CREATOR.createFromParcel(parcel),
                        slotMetadata = readString(),
                        supportedTimeZone = readString()!!,
                        startTime = readString(),
                        id = readString(),
                        allowedAmendTime = readString(),
                        available = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        isAlcoholRestricted = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        ineligibleItemCount = if (parcel.readInt() == 0) null else parcel.readInt(),
                        pharmacyIneligibleItemCount = if (parcel.readInt() == 0) null else parcel.readInt(),
                        serviceType = readString(),
                        isVulnerable = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        slotExpiryTime = readString(),
                        slotIndicator = if (parcel.readInt() == 0) null else SlotIndicator.valueOf(
                            parcel.readString()!!
                        ),
                        endTime = readString(),
                        slaInMins = readInt(),
                        nodeAccessType = if (parcel.readInt() == 0) null else NodeAccessType.valueOf(
                            parcel.readString()!!
                        ),
                        isSelectable = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        maxItemAllowed = if (parcel.readInt() == 0) null else parcel.readInt(),
                        isPrimary = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        sla = if (parcel.readInt() == 0) null else SlaInfo.CREATOR.createFromParcel(
                            parcel
                        ),
                        isEvergreen = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        storeFeeTier = readString(),
                        droneCapacityIndicator = if (parcel.readInt() == 0) null else DroneCapacityIndicator.CREATOR.createFromParcel(
                            parcel
                        )
                    )
                }

                // This is used when a Parcel holds an array of slots, and the entries start as
                // null.
                override fun newArray(size: Int) = arrayOfNulls<DroneDeliverySlot>(size)
            }
    }
}
