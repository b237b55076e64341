/*
 * Converts RegularSlot to and from a JSON object of 24 named properties, using adapters obtained
 * from a Moshi instance at construction. fromJson walks the object and maps each key to its index
 * in options. It reads the value with the adapter for that property's type and clears bit (1 shl
 * index) in an int mask; keys not in options are skipped. When bits 0 to 23 are all cleared it
 * calls RegularSlot's constructor directly. Otherwise it calls the synthetic defaults constructor,
 * found once by reflection and kept in constructorCache, passing the mask so absent properties
 * take their declared defaults.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import cxo.fulfillment.FulfillmentOption
import fulfillment.FulfillmentType
import fulfillment.NodeAccessType
import cxo.fulfillment.SlotIndicator
import text.StringFormat
import java.lang.reflect.Constructor

/**
 * Every adapter field below is initialised when this adapter is constructed, so a property type
 * the given Moshi cannot adapt makes construction fail rather than the first parse.
 */
public class RegularSlotJsonAdapter(moshi: Moshi) : JsonAdapter<RegularSlot>() {
    public override fun toString(): String = StringFormat.build(33, "GeneratedJsonAdapter(RegularSlot)")

    public override fun fromJson(reader: JsonReader): RegularSlot {
        // All 24 locals start null, required or not. A required one is non-null only after its key
        // is read. An unread one reaches RegularSlot only through the defaults constructor, which
        // ignores it because its mask bit is still set.
        var accessPointId: String? = null
        var fulfillmentOption: FulfillmentOption? = null
        var fulfillmentType: FulfillmentType? = null
        var price: SlotPrice? = null
        var serviceProvider: ServiceProvider? = null
        var slotMetadata: String? = null
        var supportedTimeZone: String? = null
        var startTime: String? = null
        // Holds the value of the JSON key "id" (option index 8); toJson writes the same key from
        // value.id.
        var slotId: String? = null
        var allowedAmendTime: String? = null
        var available: Boolean? = null
        var isAlcoholRestricted: Boolean? = null
        var ineligibleItemCount: Int? = null
        var pharmacyIneligibleItemCount: Int? = null
        var serviceType: String? = null
        var isVulnerable: Boolean? = null
        var slotExpiryTime: String? = null
        var slotIndicator: SlotIndicator? = null
        var endTime: String? = null
        var nodeAccessType: NodeAccessType? = null
        var isPrimary: Boolean? = null
        var isPopular: Boolean? = null
        var slotsIds: List<String>? = null
        var storeFeeTier: String? = null
        // A cleared bit marks a property read from the JSON; set bits are filled with defaults
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the position of the current key in options, or -1 when the key is
            // not listed. Each branch number below must equal that position, and the bit it clears
            // must be 1 shl that number.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unlisted key is dropped together with its whole value, nested objects
                    // included, so extra fields in the payload never change any local or the mask.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Only accessPointId, fulfillmentOption, fulfillmentType and supportedTimeZone
                    // reject a JSON null; a null here throws the exception built by
                    // Util.unexpectedNull instead of being stored.
                    accessPointId =
                        accessPointIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessPointId", "accessPointId", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    fulfillmentOption =
                        fulfillmentOptionAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "fulfillmentOption",
                            "fulfillmentOption",
                            reader
                        )
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    fulfillmentType =
                        fulfillmentTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "fulfillmentType",
                            "fulfillmentType",
                            reader
                        )
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    // Optional properties store whatever the adapter returns. An explicit JSON
                    // null still clears the bit, so the constructor receives null for price
                    // instead of its default.
                    price = priceAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    serviceProvider = serviceProviderAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    slotMetadata = slotMetadataAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    // Reads through accessPointIdAdapter because both are required Strings; the
                    // null check that follows is what makes this property required.
                    supportedTimeZone =
                        accessPointIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("supportedTimeZone", "supportedTimeZone", reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    // slotMetadataAdapter serves every optional String property: slotMetadata,
                    // startTime, slotId, allowedAmendTime, serviceType, slotExpiryTime, endTime
                    // and storeFeeTier.
                    startTime = slotMetadataAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    slotId = slotMetadataAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    allowedAmendTime = slotMetadataAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    // availableAdapter is shared by all five Boolean properties (available,
                    // isAlcoholRestricted, isVulnerable, isPrimary, isPopular), none of which
                    // rejects null.
                    available = availableAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }
                11 -> {
                    isAlcoholRestricted = availableAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }
                12 -> {
                    // Both Int counts use ineligibleItemCountAdapter, and both accept null.
                    ineligibleItemCount = ineligibleItemCountAdapter.fromJson(reader)
                    mask0 = mask0 and 4096.inv()
                }
                13 -> {
                    pharmacyIneligibleItemCount = ineligibleItemCountAdapter.fromJson(reader)
                    mask0 = mask0 and 8192.inv()
                }
                14 -> {
                    serviceType = slotMetadataAdapter.fromJson(reader)
                    mask0 = mask0 and 16384.inv()
                }
                15 -> {
                    isVulnerable = availableAdapter.fromJson(reader)
                    mask0 = mask0 and 32768.inv()
                }
                16 -> {
                    slotExpiryTime = slotMetadataAdapter.fromJson(reader)
                    mask0 = mask0 and 65536.inv()
                }
                17 -> {
                    slotIndicator = slotIndicatorAdapter.fromJson(reader)
                    mask0 = mask0 and 131072.inv()
                }
                18 -> {
                    endTime = slotMetadataAdapter.fromJson(reader)
                    mask0 = mask0 and 262144.inv()
                }
                19 -> {
                    nodeAccessType = nodeAccessTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 524288.inv()
                }
                20 -> {
                    isPrimary = availableAdapter.fromJson(reader)
                    mask0 = mask0 and 1048576.inv()
                }
                21 -> {
                    isPopular = availableAdapter.fromJson(reader)
                    mask0 = mask0 and 2097152.inv()
                }
                22 -> {
                    slotsIds = slotsIdsAdapter.fromJson(reader)
                    mask0 = mask0 and 4194304.inv()
                }
                23 -> {
                    storeFeeTier = slotMetadataAdapter.fromJson(reader)
                    // storeFeeTier has the highest index, 23, so 8388608 (1 shl 23) is the last
                    // bit in use. A new property would take index 24 and bit 16777216, and the
                    // mask constant below would have to change with it.
                    mask0 = mask0 and 8388608.inv()
                }
            }
        }
        // Consumes the closing brace so the reader is positioned after this object for whatever
        // encloses it.
        reader.endObject()
        // -16777216 is -1 with bits 0 to 23 cleared (0xFF000000), so this branch runs only when
        // each of the 24 keys appeared at least once. A repeated key overwrites its local and
        // clears the same bit again, so it cannot make up for a missing one.
        return if (mask0 == (-16777216)) {
            // The four casts succeed because each required local was read with a null check before
            // its bit was cleared.
            RegularSlot(
                accessPointId as String,
                fulfillmentOption as FulfillmentOption,
                fulfillmentType as FulfillmentType, price,
                serviceProvider,
                slotMetadata,
                supportedTimeZone as String,
                startTime,
                slotId,
                allowedAmendTime,
                available,
                isAlcoholRestricted,
                ineligibleItemCount,
                pharmacyIneligibleItemCount,
                serviceType,
                isVulnerable,
                slotExpiryTime,
                slotIndicator,
                endTime,
                nodeAccessType,
                isPrimary,
                isPopular,
                slotsIds,
                storeFeeTier
            )
        } else {
            // Example: JSON holding only the four required keys leaves mask0 as -1 with 1, 2, 4
            // and 64 cleared, that is -72. This path then runs with bits 3 to 5 and 7 to 23 set,
            // and those properties take RegularSlot's defaults. The reflective lookup lists the 24
            // parameter types in declaration order, then the int mask and the marker class; if
            // they stop matching RegularSlot's constructor, the lookup throws
            // NoSuchMethodException. The trailing null fills the marker slot.
            @Suppress("DEPRECATION")
            (constructorCache ?: RegularSlot::class.java.getDeclaredConstructor(
                java.lang.String::class.java,
                FulfillmentOption::class.java,
                FulfillmentType::class.java,
                SlotPrice::class.java,
                ServiceProvider::class.java,
                java.lang.String::class.java,
                java.lang.String::class.java,
                java.lang.String::class.java,
                java.lang.String::class.java,
                java.lang.String::class.java,
                java.lang.Boolean::class.java,
                java.lang.Boolean::class.java,
                java.lang.Integer::class.java,
                java.lang.Integer::class.java,
                java.lang.String::class.java,
                java.lang.Boolean::class.java,
                java.lang.String::class.java,
                SlotIndicator::class.java,
                java.lang.String::class.java,
                NodeAccessType::class.java,
                java.lang.Boolean::class.java,
                java.lang.Boolean::class.java,
                java.util.List::class.java,
                java.lang.String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorCache = it }).newInstance(
                accessPointId,
                fulfillmentOption,
                fulfillmentType,
                price,
                serviceProvider,
                slotMetadata,
                supportedTimeZone,
                startTime,
                slotId,
                allowedAmendTime,
                available,
                isAlcoholRestricted,
                ineligibleItemCount,
                pharmacyIneligibleItemCount,
                serviceType,
                isVulnerable,
                slotExpiryTime,
                slotIndicator,
                endTime,
                nodeAccessType,
                isPrimary,
                isPopular,
                slotsIds,
                storeFeeTier,
                mask0, null
            )
        }
    }

    /**
     * Writes every property, null optional ones included, in options order and under the keys
     * fromJson reads, so its output parses back through fromJson. Whether a null value's key
     * actually appears is left to the writer's serializeNulls setting.
     */
    public override fun toJson(writer: JsonWriter, value: RegularSlot?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accessPointId")
        accessPointIdAdapter.toJson(writer, value.accessPointId)
        writer.name("fulfillmentOption")
        fulfillmentOptionAdapter.toJson(writer, value.fulfillmentOption)
        writer.name("fulfillmentType")
        fulfillmentTypeAdapter.toJson(writer, value.fulfillmentType)
        writer.name("price")
        priceAdapter.toJson(writer, value.price)
        writer.name("serviceProvider")
        serviceProviderAdapter.toJson(writer, value.serviceProvider)
        writer.name("slotMetadata")
        slotMetadataAdapter.toJson(writer, value.slotMetadata)
        writer.name("supportedTimeZone")
        accessPointIdAdapter.toJson(writer, value.supportedTimeZone)
        writer.name("startTime")
        slotMetadataAdapter.toJson(writer, value.startTime)
        // The key is "id" and the value comes from value.id, matching option index 8, which
        // fromJson stores in slotId.
        writer.name("id")
        slotMetadataAdapter.toJson(writer, value.id)
        writer.name("allowedAmendTime")
        slotMetadataAdapter.toJson(writer, value.allowedAmendTime)
        writer.name("available")
        availableAdapter.toJson(writer, value.available)
        writer.name("isAlcoholRestricted")
        availableAdapter.toJson(writer, value.isAlcoholRestricted)
        writer.name("ineligibleItemCount")
        ineligibleItemCountAdapter.toJson(writer, value.ineligibleItemCount)
        writer.name("pharmacyIneligibleItemCount")
        ineligibleItemCountAdapter.toJson(writer, value.pharmacyIneligibleItemCount)
        writer.name("serviceType")
        slotMetadataAdapter.toJson(writer, value.serviceType)
        writer.name("isVulnerable")
        availableAdapter.toJson(writer, value.isVulnerable)
        writer.name("slotExpiryTime")
        slotMetadataAdapter.toJson(writer, value.slotExpiryTime)
        writer.name("slotIndicator")
        slotIndicatorAdapter.toJson(writer, value.slotIndicator)
        writer.name("endTime")
        slotMetadataAdapter.toJson(writer, value.endTime)
        writer.name("nodeAccessType")
        nodeAccessTypeAdapter.toJson(writer, value.nodeAccessType)
        writer.name("isPrimary")
        availableAdapter.toJson(writer, value.isPrimary)
        writer.name("isPopular")
        availableAdapter.toJson(writer, value.isPopular)
        writer.name("slotsIds")
        slotsIdsAdapter.toJson(writer, value.slotsIds)
        writer.name("storeFeeTier")
        slotMetadataAdapter.toJson(writer, value.storeFeeTier)
        writer.endObject()
    }

    /**
     * Positions here are the indices selectName returns and the bit numbers fromJson clears.
     * Inserting or reordering a key shifts every later index, so the when branches and their bits
     * must move with it.
     */
    public val options: JsonReader.Options =
        JsonReader.Options.of(
            "accessPointId",
            "fulfillmentOption",
            "fulfillmentType",
            "price",
            "serviceProvider",
            "slotMetadata",
            "supportedTimeZone",
            "startTime",
            "id",
            "allowedAmendTime",
            "available",
            "isAlcoholRestricted",
            "ineligibleItemCount",
            "pharmacyIneligibleItemCount",
            "serviceType",
            "isVulnerable",
            "slotExpiryTime",
            "slotIndicator",
            "endTime",
            "nodeAccessType",
            "isPrimary",
            "isPopular",
            "slotsIds",
            "storeFeeTier"
        )

    /**
     * Serves the two required String properties, accessPointId and supportedTimeZone; the last
     * argument is only the field name handed to Moshi for this lookup.
     */
    public val accessPointIdAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet<Annotation>(),
        "accessPointId"
    )

    public val fulfillmentOptionAdapter: JsonAdapter<FulfillmentOption> = moshi.adapter(
        FulfillmentOption::class.java,
        emptySet<Annotation>(),
        "fulfillmentOption"
    )

    public val fulfillmentTypeAdapter: JsonAdapter<FulfillmentType> = moshi.adapter(
        FulfillmentType::class.java,
        emptySet<Annotation>(),
        "fulfillmentType"
    )

    public val priceAdapter: JsonAdapter<SlotPrice> = moshi.adapter(SlotPrice::class.java, emptySet<Annotation>(),
        "price")

    public val serviceProviderAdapter: JsonAdapter<ServiceProvider> = moshi.adapter(
        ServiceProvider::class.java,
        emptySet<Annotation>(),
        "serviceProvider"
    )

    /**
     * Separate String adapter for the eight optional String properties, obtained with the same
     * type and annotations as accessPointIdAdapter.
     */
    public val slotMetadataAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet<Annotation>(),
        "slotMetadata"
    )

    /**
     * Uses the boxed java.lang.Boolean type to match the nullable Boolean locals in fromJson.
     */
    public val availableAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet<Annotation>(),
        "available"
    )

    /**
     * Boxed java.lang.Integer, shared by ineligibleItemCount and pharmacyIneligibleItemCount.
     */
    public val ineligibleItemCountAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet<Annotation>(),
        "ineligibleItemCount"
    )

    public val slotIndicatorAdapter: JsonAdapter<SlotIndicator> = moshi.adapter(
        SlotIndicator::class.java,
        emptySet<Annotation>(),
        "slotIndicator"
    )

    public val nodeAccessTypeAdapter: JsonAdapter<NodeAccessType> = moshi.adapter(
        NodeAccessType::class.java,
        emptySet<Annotation>(),
        "nodeAccessType"
    )

    /**
     * Built with a parameterised List<String> type so Moshi supplies an adapter for string
     * elements rather than for a raw List.
     */
    public val slotsIdsAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet<Annotation>(),
        "slotsIds"
    )

    @Volatile
    public var constructorCache: Constructor<RegularSlot>? = null
}
