/*
 * Holds one delivery or collection slot's properties and lets Android rebuild it in another
 * component or process through Parcelable. writeToParcel and the private Parcel constructor must
 * handle the same fields in the same order. Each nullable Boolean, Int and nested object is
 * preceded by a presence Int. Enums are stored as their names. CREATOR is the static entry point
 * Android uses to turn a Parcel back into an instance, and the JsonClass annotation pairs the
 * class with a Moshi adapter for the same twenty fields.
 */
package com.miroro.glass.cxocommon.domain

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import cxo.fulfillment.FulfillmentOption
import fulfillment.FulfillmentType
import cxo.fulfillment.SlotIndicator

/**
 * Defaults apply only when an argument is left out, either by a caller or by the reflective JSON
 * path. A JSON null for a nullable property still gives null, so available can be null even though
 * its default is false.
 */
@JsonClass(generateAdapter = true)
data class ClientServiceSlot(
    val id: String? = "",
    val allowedAmendTime: String? = null,
    val available: Boolean? = false,
    val isAlcoholRestricted: Boolean? = false,
    val serviceType: String? = null,
    val isVulnerable: Boolean? = false,
    val slotExpiryTime: String? = "",
    val slotIndicator: SlotIndicator = SlotIndicator.UNKNOWN,
    val endTime: String? = null,
    val ineligibleItemCount: Int? = 0,
    val pharmacyIneligibleItemCount: Int? = 0,
    val accessPointId: String = "",
    val fulfillmentOption: FulfillmentOption = FulfillmentOption.UNKNOWN,
    val fulfillmentType: FulfillmentType = FulfillmentType.UNKNOWN,
    val price: SlotPrice? = null,
    val serviceProvider: ServiceProvider? = null,
    val slotMetadata: String? = "",
    val supportedTimeZone: String = "",
    val startTime: String? = null,
    val dayString: String = "",
) : Parcelable {
    // Nullable values are preceded by a presence flag: 0 means null, otherwise the value follows.
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        SlotIndicator.valueOf(parcel.readString()!!),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()!!,
        FulfillmentOption.valueOf(parcel.readString()!!),
        FulfillmentType.valueOf(parcel.readString()!!),
        if (parcel.readInt() == 0) null else parcelableCreator<SlotPrice>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ServiceProvider.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        )

    /**
     * Writes fields in exactly the order the private constructor reads them. Adding, removing or
     * reordering a property needs the same change in both places, or every later field is read
     * from the wrong position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(allowedAmendTime)
        // A nullable Boolean takes two Ints when present and one when null: true writes 1 then 1,
        // false writes 1 then 0, and null writes only 0.
        parcel.writeInt(if (available == null) 0 else 1)
        available?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeInt(if (isAlcoholRestricted == null) 0 else 1)
        isAlcoholRestricted?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeString(serviceType)
        parcel.writeInt(if (isVulnerable == null) 0 else 1)
        isVulnerable?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeString(slotExpiryTime)
        // The enum is written by name, and valueOf on the reading side throws
        // IllegalArgumentException for a name the enum does not declare.
        parcel.writeString(slotIndicator.name)
        parcel.writeString(endTime)
        parcel.writeInt(if (ineligibleItemCount == null) 0 else 1)
        ineligibleItemCount?.let { parcel.writeInt(it) }
        parcel.writeInt(if (pharmacyIneligibleItemCount == null) 0 else 1)
        pharmacyIneligibleItemCount?.let { parcel.writeInt(it) }
        parcel.writeString(accessPointId)
        parcel.writeString(fulfillmentOption.name)
        parcel.writeString(fulfillmentType.name)
        parcel.writeInt(if (price == null) 0 else 1)
        // A nested object writes its own fields in place right after its flag. The constructor
        // reads SlotPrice through parcelableCreator and ServiceProvider through its CREATOR, so
        // each must consume exactly what its writeToParcel wrote.
        price?.let { it.writeToParcel(parcel, flags) }
        parcel.writeInt(if (serviceProvider == null) 0 else 1)
        serviceProvider?.let { it.writeToParcel(parcel, flags) }
        parcel.writeString(slotMetadata)
        // supportedTimeZone and dayString are non-null and are read back with !!, unlike the
        // nullable strings around them.
        parcel.writeString(supportedTimeZone)
        parcel.writeString(startTime)
        parcel.writeString(dayString)
    }

    override fun describeContents(): Int {
        // 0 means none of the written contents carry file descriptors.
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClientServiceSlot> = object : Parcelable.Creator<ClientServiceSlot> {
            override fun createFromParcel(parcel: Parcel): ClientServiceSlot {
                return ClientServiceSlot(parcel)
            }

            override fun newArray(size: Int): Array<ClientServiceSlot?> {
                return arrayOfNulls(size)
            }
        }
    }
}
