/*
 * Holds one slot record that Moshi builds from JSON and that Android passes between components
 * through a Parcel. writeToParcel writes the fields in constructor order, and
 * CREATOR.createFromParcel reads them back by position in that same order, so the two must change
 * together. Each nullable field is preceded by an int flag, 0 for null and 1 for present. Enums
 * travel as their constant names, and SlotPrice, ServiceProvider and SlaInfo use their own parcel
 * code.
 */
package com.miroro.glass.cxocommon.domain

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import cxo.fulfillment.FulfillmentOption
import fulfillment.FulfillmentType
import fulfillment.NodeAccessType
import cxo.fulfillment.SlotIndicator

/**
 * Moshi's generated adapter uses the constructor defaults for any key missing from the JSON, so an
 * absent accessPointId becomes "" and an absent fulfillmentOption becomes UNKNOWN.
 */
@JsonClass(generateAdapter = true)
public data class DynamicExpressSlot(
    public val accessPointId: String = "",
    public val fulfillmentOption: FulfillmentOption = FulfillmentOption.UNKNOWN,
    public val fulfillmentType: FulfillmentType = FulfillmentType.UNKNOWN,
    public val price: SlotPrice? = null,
    public val serviceProvider: ServiceProvider? = null,
    public val slotMetadata: String? = "",
    public val supportedTimeZone: String = "",
    public val startTime: String? = null,
    public val id: String? = "",
    public val allowedAmendTime: String? = null,
    public val available: Boolean? = false,
    public val isAlcoholRestricted: Boolean? = false,
    public val serviceType: String? = null,
    public val isVulnerable: Boolean? = false,
    public val slotExpiryTime: String? = "",
    public val slotIndicator: SlotIndicator? = SlotIndicator.UNKNOWN,
    public val endTime: String? = null,
    public val ineligibleItemCount: Int? = 0,
    public val pharmacyIneligibleItemCount: Int? = 0,
    public val nodeAccessType: NodeAccessType? = NodeAccessType.UNKNOWN,
    public val isSelectable: Boolean? = false,
    public val maxItemAllowed: Int? = 0,
    public val slaInMins: Int = 0,
    public val minimumSla: Int? = null,
    public val isPrimary: Boolean? = false,
    public val sla: SlaInfo? = null,
    public val isEvergreen: Boolean? = null,
    public val storeFeeTier: String? = null,
    public val maxColdChainLimitReached: Boolean? = false,
    public val maxColdChainItemLimit: Int? = 0
) : Parcelable {

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<DynamicExpressSlot> = object : Parcelable.Creator<DynamicExpressSlot> {
            // Arguments are positional and must follow the write order exactly, because one extra
            // or missing read shifts every later value. Non-null strings are cast with "as
            // String", so a null read here throws. enumValueOf throws if the stored name is not a
            // constant of the enum in the reading build. For example, a null price leaves only a 0
            // in the parcel, and the reader skips the SlotPrice creator.
            override fun createFromParcel(source: Parcel): DynamicExpressSlot = DynamicExpressSlot(
                source.readString() as String,
                enumValueOf<FulfillmentOption>(source.readString() as String),
                enumValueOf<FulfillmentType>(source.readString() as String),
                if (source.readInt() == 0) null else parcelableCreator<SlotPrice>().createFromParcel(source),
                if (source.readInt() == 0) null else ServiceProvider.CREATOR.createFromParcel(source),
                source.readString(),
                source.readString() as String,
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt() != 0,
                if (source.readInt() == 0) null else source.readInt() != 0,
                source.readString(),
                if (source.readInt() == 0) null else source.readInt() != 0,
                source.readString(),
                if (source.readInt() == 0) null else enumValueOf<SlotIndicator>(source.readString() as String),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else enumValueOf<NodeAccessType>(source.readString() as String),
                if (source.readInt() == 0) null else source.readInt() != 0,
                if (source.readInt() == 0) null else source.readInt(),
                source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt() != 0,
                if (source.readInt() == 0) null else SlaInfo.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else source.readInt() != 0,
                source.readString(),
                if (source.readInt() == 0) null else source.readInt() != 0,
                if (source.readInt() == 0) null else source.readInt()
            )

            // Parcel uses this to size arrays when it unparcels arrays of this type.
            override fun newArray(size: Int): Array<DynamicExpressSlot?> = arrayOfNulls<DynamicExpressSlot?>(size)
        }
    }

    // Returns 0 because none of the written fields carries a file descriptor.
    override public fun describeContents(): Int = 0

    // The write order here is the read order in createFromParcel, field for field.
    override public fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(accessPointId)
        // Enums are written by name rather than ordinal, so reordering constants keeps old parcels
        // readable, but renaming a constant does not.
        dest.writeString(fulfillmentOption.name)
        dest.writeString(fulfillmentType.name)
        // The presence flag is written even when the object is null, so the reader always consumes
        // one int before it decides whether to read a SlotPrice.
        if (price == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            price.writeToParcel(dest, flags)
        }
        if (serviceProvider == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            serviceProvider.writeToParcel(dest, flags)
        }
        dest.writeString(slotMetadata)
        dest.writeString(supportedTimeZone)
        dest.writeString(startTime)
        dest.writeString(id)
        dest.writeString(allowedAmendTime)
        // A nullable Boolean takes one or two ints: null is written as 0, true as 1 then 1, and
        // false as 1 then 0.
        if (available == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (available) 1 else 0)
        }
        if (isAlcoholRestricted == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isAlcoholRestricted) 1 else 0)
        }
        dest.writeString(serviceType)
        if (isVulnerable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isVulnerable) 1 else 0)
        }
        dest.writeString(slotExpiryTime)
        // The flag comes before the name, so the reader can return null without reading a string.
        if (slotIndicator == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(slotIndicator.name)
        }
        dest.writeString(endTime)
        // A nullable Int uses the same pattern. A count of 0 is written as 1 then 0 and stays
        // distinct from null, which is written as a single 0.
        if (ineligibleItemCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(ineligibleItemCount)
        }
        if (pharmacyIneligibleItemCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(pharmacyIneligibleItemCount)
        }
        if (nodeAccessType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(nodeAccessType.name)
        }
        if (isSelectable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isSelectable) 1 else 0)
        }
        if (maxItemAllowed == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(maxItemAllowed)
        }
        // slaInMins is a non-null Int, so it has no flag and is read back as a single int.
        dest.writeInt(slaInMins)
        if (minimumSla == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(minimumSla)
        }
        if (isPrimary == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isPrimary) 1 else 0)
        }
        // SlaInfo writes its own fields inline after the flag, and SlaInfo.CREATOR reads them back
        // at the same position.
        if (sla == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            sla.writeToParcel(dest, flags)
        }
        if (isEvergreen == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isEvergreen) 1 else 0)
        }
        // storeFeeTier is a nullable String without a flag, because writeString and readString
        // carry the null themselves.
        dest.writeString(storeFeeTier)
        if (maxColdChainLimitReached == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (maxColdChainLimitReached) 1 else 0)
        }
        // This is the last value written, so the reader stops after its optional int and the
        // parcel position ends here.
        if (maxColdChainItemLimit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(maxColdChainItemLimit)
        }
    }
}
