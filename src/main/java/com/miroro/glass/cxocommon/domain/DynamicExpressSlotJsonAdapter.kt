/*
 * Converts DynamicExpressSlot to and from JSON with Moshi, handing each property's value to a
 * type-specific adapter built once in the constructor. fromJson matches each key by its index in
 * options and records every property it reads by clearing one bit of an int mask. When all 30
 * properties were present it calls the primary constructor; otherwise it calls the synthetic
 * defaults constructor, found by reflection and cached in cachedConstructor. toJson writes all 30
 * properties under the same key names and in the same order that fromJson matches.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import text.StringFormat
import cxo.fulfillment.FulfillmentOption
import fulfillment.FulfillmentType
import fulfillment.NodeAccessType
import cxo.fulfillment.SlotIndicator
import java.lang.reflect.Constructor

class DynamicExpressSlotJsonAdapter(moshi: Moshi) : JsonAdapter<DynamicExpressSlot>() {
    /**
     * selectName returns a key's position in this list, and the when branches in fromJson are
     * keyed by those positions. Adding, removing or reordering a name here therefore means
     * renumbering both the branches and the mask bits. The key "id" is read into the local slotId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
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
        "serviceType",
        "isVulnerable",
        "slotExpiryTime",
        "slotIndicator",
        "endTime",
        "ineligibleItemCount",
        "pharmacyIneligibleItemCount",
        "nodeAccessType",
        "isSelectable",
        "maxItemAllowed",
        "slaInMins",
        "minimumSla",
        "isPrimary",
        "sla",
        "isEvergreen",
        "storeFeeTier",
        "maxColdChainLimitReached",
        "maxColdChainItemLimit"
    )

    /**
     * Serves the two required strings, accessPointId and supportedTimeZone. fromJson throws when
     * this adapter yields null for either of them, while optionalStringAdapter below lets null
     * through.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "accessPointId")
    private val fulfillmentOptionAdapter: JsonAdapter<FulfillmentOption> =
        moshi.adapter(FulfillmentOption::class.java, emptySet(), "fulfillmentOption")
    private val fulfillmentTypeAdapter: JsonAdapter<FulfillmentType> =
        moshi.adapter(FulfillmentType::class.java, emptySet(), "fulfillmentType")
    private val priceAdapter: JsonAdapter<SlotPrice> =
        moshi.adapter(SlotPrice::class.java, emptySet(), "price")
    private val serviceProviderAdapter: JsonAdapter<ServiceProvider?> = moshi.adapter(
        ServiceProvider::class.java,
        emptySet(),
        "serviceProvider"
    )
    /**
     * Reads the same String type as stringAdapter. Its nullable declaration lets the optional
     * string properties store a JSON null without any check.
     */
    private val optionalStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "slotMetadata")
    /**
     * Built for the boxed Boolean through javaObjectType so that a JSON null can be returned. The
     * same adapter serves every optional Boolean property.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "available")
    private val slotIndicatorAdapter: JsonAdapter<SlotIndicator?> =
        moshi.adapter(SlotIndicator::class.java, emptySet(), "slotIndicator")
    /**
     * Boxed Int adapter shared by every optional count and limit property, so a JSON null is kept
     * as null.
     */
    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "ineligibleItemCount")
    private val nodeAccessTypeAdapter: JsonAdapter<NodeAccessType?> =
        moshi.adapter(NodeAccessType::class.java, emptySet(), "nodeAccessType")
    /**
     * Uses the primitive int type for slaInMins, the only primitive-typed property. fromJson
     * rejects a JSON null for it explicitly.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Integer.TYPE, emptySet(), "slaInMins")
    private val slaInfoAdapter: JsonAdapter<SlaInfo?> =
        moshi.adapter(SlaInfo::class.java, emptySet(), "sla")

    @Volatile
    private var cachedConstructor: Constructor<DynamicExpressSlot>? = null

    /**
     * Every property is first read into a nullable local, because the JSON keys may arrive in any
     * order and any of them may be missing. The object is built only after endObject, once all
     * keys are consumed.
     */
    override fun fromJson(reader: JsonReader): DynamicExpressSlot {
        var i: Int
        reader.beginObject()
        var accessPointId: String? = null
        var fulfillmentOption: FulfillmentOption? = null
        var fulfillmentType: FulfillmentType? = null
        var price: SlotPrice? = null
        var serviceProvider: ServiceProvider? = null
        var slotMetadata: String? = null
        var supportedTimeZone: String? = null
        var startTime: String? = null
        var slotId: String? = null
        var allowedAmendTime: String? = null
        var available: Boolean? = null
        var isAlcoholRestricted: Boolean? = null
        var serviceType: String? = null
        var isVulnerable: Boolean? = null
        var slotExpiryTime: String? = null
        var slotIndicator: SlotIndicator? = null
        var endTime: String? = null
        var ineligibleItemCount: Int? = null
        var pharmacyIneligibleItemCount: Int? = null
        var nodeAccessType: NodeAccessType? = null
        var isSelectable: Boolean? = null
        var maxItemAllowed: Int? = null
        var slaInMins = 0
        var minimumSla: Int? = null
        var isPrimary: Boolean? = null
        var sla: SlaInfo? = null
        var isEvergreen: Boolean? = null
        var storeFeeTier: String? = null
        var maxColdChainLimitReached: Boolean? = null
        var maxColdChainItemLimit: Int? = null
        // Each bit cleared in the mask marks a property read from the JSON
        i = -1
        // Property k clears bit k, worth 2^k. For example, reading "price" (index 3) turns i from
        // -1 into -9. A repeated key clears the same bit again, and its last value wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys absent from options are consumed name and value together, so unknown
                    // JSON properties are ignored rather than failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                // Required property: a JSON null throws through Util.unexpectedNull before the bit
                // is cleared, so a present-but-null accessPointId never reaches a constructor.
                0 -> accessPointId = (stringAdapter.fromJson(reader) ?: run {
                    throw Util.unexpectedNull(
                        "accessPointId", "accessPointId", reader
                    )
                }).also {
                    i = i and 1.inv()
                }

                1 -> fulfillmentOption = (fulfillmentOptionAdapter.fromJson(reader) ?: run {
                    throw Util.unexpectedNull(
                        "fulfillmentOption", "fulfillmentOption", reader
                    )
                }).also {
                    i = i and 2.inv()
                }

                2 -> fulfillmentType = (fulfillmentTypeAdapter.fromJson(reader) ?: run {
                    throw Util.unexpectedNull(
                        "fulfillmentType", "fulfillmentType", reader
                    )
                }).also {
                    i = i and 4.inv()
                }

                // The result is stored without a null check, so a JSON null leaves price null with
                // its bit cleared.
                3 -> price = priceAdapter.fromJson(reader).also { i = i and 8.inv() }
                4 -> serviceProvider = serviceProviderAdapter.fromJson(reader)
                    .also { i = i and 16.inv() }

                5 -> slotMetadata = optionalStringAdapter.fromJson(reader).also {
                    i = i and 32.inv()
                }

                6 -> supportedTimeZone = (stringAdapter.fromJson(reader) ?: run {
                    throw Util.unexpectedNull(
                        "supportedTimeZone", "supportedTimeZone", reader
                    )
                }).also {
                    i = i and 64.inv()
                }

                // For optional properties the bit is cleared even when the value is null. An
                // explicit JSON null therefore overrides the constructor default, whereas an
                // absent key keeps its bit set and gets the default.
                7 -> startTime = optionalStringAdapter.fromJson(reader).also { i = i and 128.inv() }
                8 -> slotId = optionalStringAdapter.fromJson(reader).also { i = i and 256.inv() }
                9 -> allowedAmendTime = optionalStringAdapter.fromJson(reader).also {
                    i = i and 512.inv()
                }

                10 -> available = booleanAdapter.fromJson(reader).also {
                    i = i and 1024.inv()
                }

                11 -> isAlcoholRestricted = booleanAdapter.fromJson(reader).also {
                    i = i and 2048.inv()
                }

                12 -> serviceType = optionalStringAdapter.fromJson(reader).also {
                    i = i and 4096.inv()
                }

                13 -> isVulnerable = booleanAdapter.fromJson(reader).also { i = i and 8192.inv() }
                14 -> slotExpiryTime =
                    optionalStringAdapter.fromJson(reader).also { i = i and 16384.inv() }

                15 -> slotIndicator =
                    slotIndicatorAdapter.fromJson(reader).also { i = i and 32768.inv() }

                16 -> endTime = optionalStringAdapter.fromJson(reader).also { i = i and 65536.inv() }
                17 -> ineligibleItemCount =
                    integerAdapter.fromJson(reader).also { i = i and 131072.inv() }

                18 -> pharmacyIneligibleItemCount =
                    integerAdapter.fromJson(reader).also { i = i and 262144.inv() }

                19 -> nodeAccessType =
                    nodeAccessTypeAdapter.fromJson(reader).also { i = i and 524288.inv() }

                20 -> {
                    isSelectable =
                        booleanAdapter.fromJson(reader).also { i = i and 1048576.inv() }
                }
                21 -> maxItemAllowed =
                    integerAdapter.fromJson(reader).also { i = i and 2097152.inv() }
                22 -> {
                    // slaInMins starts at 0 only as a placeholder. If the key is absent, its bit
                    // 2^22 stays set and the defaults constructor replaces the 0. A null that is
                    // present throws before the bit is cleared.
                    slaInMins = intAdapter.fromJson(reader).also {
                        if (it == null) {
                            throw Util.unexpectedNull(
                                "slaInMins", "slaInMins", reader
                            )
                        }
                        i = i and 4194304.inv()
                    }!!.toInt()
                }
                23 -> minimumSla = integerAdapter.fromJson(reader).also { i = i and 8388608.inv() }
                24 -> isPrimary = booleanAdapter.fromJson(reader).also { i = i and 16777216.inv() }
                25 -> sla = slaInfoAdapter.fromJson(reader).also { i = i and 33554432.inv() }
                26 -> isEvergreen =
                    booleanAdapter.fromJson(reader).also { i = i and 67108864.inv() }

                27 -> storeFeeTier =
                    optionalStringAdapter.fromJson(reader).also { i = i and 134217728.inv() }

                28 -> maxColdChainLimitReached = booleanAdapter.fromJson(reader).also {
                    i = i and 268435456.inv()
                }

                29 -> maxColdChainItemLimit = integerAdapter.fromJson(reader).also {
                    i = i and 536870912.inv()
                }
            }
        }
        reader.endObject()
        // -1073741824 is -1 with its low 30 bits cleared (-2^30), which means every property was
        // read. Only then is the primary constructor called directly. The casts hold because each
        // required bit is cleared only after a non-null read.
        if (i == -1073741824) {
            return DynamicExpressSlot(
                accessPointId = accessPointId as String,
                fulfillmentOption = fulfillmentOption as FulfillmentOption,
                fulfillmentType = fulfillmentType as FulfillmentType,
                price = price,
                serviceProvider = serviceProvider,
                slotMetadata = slotMetadata,
                supportedTimeZone = supportedTimeZone as String,
                startTime = startTime,
                id = slotId,
                allowedAmendTime = allowedAmendTime,
                available = available,
                isAlcoholRestricted = isAlcoholRestricted,
                serviceType = serviceType,
                isVulnerable = isVulnerable,
                slotExpiryTime = slotExpiryTime,
                slotIndicator = slotIndicator,
                endTime = endTime,
                ineligibleItemCount = ineligibleItemCount,
                pharmacyIneligibleItemCount = pharmacyIneligibleItemCount,
                nodeAccessType = nodeAccessType,
                isSelectable = isSelectable,
                maxItemAllowed = maxItemAllowed,
                slaInMins = slaInMins,
                minimumSla = minimumSla,
                isPrimary = isPrimary,
                sla = sla,
                isEvergreen = isEvergreen,
                storeFeeTier = storeFeeTier,
                maxColdChainLimitReached = maxColdChainLimitReached,
                maxColdChainItemLimit = maxColdChainItemLimit
            )
        } else {
            // Some properties were absent: the synthetic constructor applies their defaults from the mask
            val rType = FulfillmentType::class.java
            // The parameter types must match the synthetic constructor exactly: the 30 property
            // types in declaration order, with primitive int for slaInMins, then one int mask
            // covering all 30 bits, then the DefaultConstructorMarker. A mismatch makes
            // getDeclaredConstructor throw NoSuchMethodException.
            val rint = Integer.TYPE
            // Reuses the cached constructor when present. The mask i tells it which arguments to
            // replace with defaults, and the trailing null fills the marker slot. For example,
            // JSON holding only accessPointId, fulfillmentOption, fulfillmentType and
            // supportedTimeZone leaves bits 3-5 and 7-29 set, so those 26 properties get their
            // defaults.
            return (cachedConstructor?.let { constructor -> return@let constructor }
                ?: run {
                    run {
                        DynamicExpressSlot::class.java.getDeclaredConstructor(
                            *arrayOf<Class<*>>(
                                String::class.java, FulfillmentOption::class.java, rType,
                                SlotPrice::class.java, ServiceProvider::class.java,
                                String::class.java, String::class.java, String::class.java,
                                String::class.java, String::class.java,
                                Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                                String::class.java, Boolean::class.javaObjectType,
                                String::class.java, SlotIndicator::class.java, String::class.java,
                                Int::class.javaObjectType, Int::class.javaObjectType,
                                NodeAccessType::class.java,
                                Boolean::class.javaObjectType, Int::class.javaObjectType, rint,
                                Int::class.javaObjectType, Boolean::class.javaObjectType,
                                SlaInfo::class.java, Boolean::class.javaObjectType,
                                String::class.java, Boolean::class.javaObjectType,
                                Int::class.javaObjectType, rint, Util.DEFAULT_CONSTRUCTOR_MARKER!!
                            )
                        ).also {
                            // Stored only after a fresh lookup, so later calls skip reflection.
                            cachedConstructor =
                                it
                        }
                    }
                }).newInstance(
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
                    serviceType,
                    isVulnerable,
                    slotExpiryTime,
                    slotIndicator,
                    endTime,
                    ineligibleItemCount,
                    pharmacyIneligibleItemCount,
                    nodeAccessType,
                    isSelectable,
                    maxItemAllowed,
                    slaInMins,
                    minimumSla,
                    isPrimary,
                    sla,
                    isEvergreen,
                    storeFeeTier,
                    maxColdChainLimitReached,
                    maxColdChainItemLimit,
                    i,
                    null
                )
        }
    }

    /**
     * Refuses a null slot instead of writing JSON null; callers that need null support wrap the
     * adapter with nullSafe(). Every property is written, and null values are emitted or dropped
     * according to the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: DynamicExpressSlot?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("accessPointId")
        stringAdapter.toJson(writer, value_.accessPointId)
        writer.name("fulfillmentOption")
        fulfillmentOptionAdapter.toJson(writer, value_.fulfillmentOption)
        writer.name("fulfillmentType")
        fulfillmentTypeAdapter.toJson(writer, value_.fulfillmentType)
        writer.name("price")
        priceAdapter.toJson(writer, value_.price)
        writer.name("serviceProvider")
        serviceProviderAdapter.toJson(writer, value_.serviceProvider)
        writer.name("slotMetadata")
        optionalStringAdapter.toJson(writer, value_.slotMetadata)
        writer.name("supportedTimeZone")
        stringAdapter.toJson(writer, value_.supportedTimeZone)
        writer.name("startTime")
        optionalStringAdapter.toJson(writer, value_.startTime)
        writer.name("id")
        optionalStringAdapter.toJson(writer, value_.id)
        writer.name("allowedAmendTime")
        optionalStringAdapter.toJson(writer, value_.allowedAmendTime)
        writer.name("available")
        booleanAdapter.toJson(writer, value_.available)
        writer.name("isAlcoholRestricted")
        booleanAdapter.toJson(writer, value_.isAlcoholRestricted)
        writer.name("serviceType")
        optionalStringAdapter.toJson(writer, value_.serviceType)
        writer.name("isVulnerable")
        booleanAdapter.toJson(writer, value_.isVulnerable)
        writer.name("slotExpiryTime")
        optionalStringAdapter.toJson(writer, value_.slotExpiryTime)
        writer.name("slotIndicator")
        slotIndicatorAdapter.toJson(writer, value_.slotIndicator)
        writer.name("endTime")
        optionalStringAdapter.toJson(writer, value_.endTime)
        writer.name("ineligibleItemCount")
        integerAdapter.toJson(writer, value_.ineligibleItemCount)
        writer.name("pharmacyIneligibleItemCount")
        integerAdapter.toJson(writer, value_.pharmacyIneligibleItemCount)
        writer.name("nodeAccessType")
        nodeAccessTypeAdapter.toJson(writer, value_.nodeAccessType)
        writer.name("isSelectable")
        booleanAdapter.toJson(writer, value_.isSelectable)
        writer.name("maxItemAllowed")
        integerAdapter.toJson(writer, value_.maxItemAllowed)
        writer.name("slaInMins")
        // Boxes the primitive slaInMins for the Integer-typed adapter.
        intAdapter.toJson(writer, Integer.valueOf(value_.slaInMins))
        writer.name("minimumSla")
        integerAdapter.toJson(writer, value_.minimumSla)
        writer.name("isPrimary")
        booleanAdapter.toJson(writer, value_.isPrimary)
        writer.name("sla")
        slaInfoAdapter.toJson(writer, value_.sla)
        writer.name("isEvergreen")
        booleanAdapter.toJson(writer, value_.isEvergreen)
        writer.name("storeFeeTier")
        optionalStringAdapter.toJson(writer, value_.storeFeeTier)
        writer.name("maxColdChainLimitReached")
        booleanAdapter.toJson(writer, value_.maxColdChainLimitReached)
        writer.name("maxColdChainItemLimit")
        integerAdapter.toJson(writer, value_.maxColdChainItemLimit)
        writer.endObject()
    }

    override fun toString(): String {
        // Returns a fixed label; the 40 passed along is the label's character count.
        return StringFormat.build(40, "GeneratedJsonAdapter(DynamicExpressSlot)")
    }
}
