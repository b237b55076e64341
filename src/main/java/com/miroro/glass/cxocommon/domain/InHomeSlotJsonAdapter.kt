/*
 * Converts InHomeSlot to and from a JSON object with Moshi, one key per property. The constructor
 * gets one delegate adapter per value type from the given Moshi instance. fromJson matches each
 * incoming key against the options table, routes its value through the matching delegate into a
 * local variable, and then builds the slot from those locals. toJson writes every property back
 * under the same key names. The options table, the when-branch indices, the local defaults and the
 * constructor argument order must all stay aligned with each other and with InHomeSlot.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import cxo.fulfillment.FulfillmentOption
import fulfillment.FulfillmentType
import fulfillment.NodeAccessType
import cxo.fulfillment.SlotIndicator

class InHomeSlotJsonAdapter(moshi: Moshi) : JsonAdapter<InHomeSlot>() {
    /**
     * Key order sets the indices selectName returns: 0 is accessPointId and 20 is isPrimary. Each
     * when-branch in fromJson relies on that index, so inserting a key shifts every later branch.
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
        "ineligibleItemCount",
        "pharmacyIneligibleItemCount",
        "serviceType",
        "isVulnerable",
        "slotExpiryTime",
        "slotIndicator",
        "endTime",
        "nodeAccessType",
        "isPrimary",
    )

    /**
     * Shared by the two non-null String properties, accessPointId and supportedTimeZone; fromJson
     * treats a null result from it as an error.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "accessPointId")

    private val fulfillmentOptionAdapter: JsonAdapter<FulfillmentOption> =
        moshi.adapter(FulfillmentOption::class.java, emptySet(), "fulfillmentOption")

    private val fulfillmentTypeAdapter: JsonAdapter<FulfillmentType> =
        moshi.adapter(FulfillmentType::class.java, emptySet(), "fulfillmentType")

    private val priceAdapter: JsonAdapter<SlotPrice?> =
        moshi.adapter(SlotPrice::class.java, emptySet(), "price")

    private val serviceProviderAdapter: JsonAdapter<ServiceProvider?> =
        moshi.adapter(ServiceProvider::class.java, emptySet(), "serviceProvider")

    /**
     * Shared by every String? property: slotMetadata, startTime, id, allowedAmendTime,
     * serviceType, slotExpiryTime and endTime.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "slotMetadata")

    /**
     * Uses the boxed Boolean so a JSON null can come through as null; shared by available,
     * isAlcoholRestricted, isVulnerable and isPrimary.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "available")

    /**
     * Boxed Int shared by ineligibleItemCount and pharmacyIneligibleItemCount, so either can read
     * back as null.
     */
    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "ineligibleItemCount")

    private val slotIndicatorAdapter: JsonAdapter<SlotIndicator?> =
        moshi.adapter(SlotIndicator::class.java, emptySet(), "slotIndicator")

    private val nodeAccessTypeAdapter: JsonAdapter<NodeAccessType?> =
        moshi.adapter(NodeAccessType::class.java, emptySet(), "nodeAccessType")

    /**
     * Reads one JSON object into an InHomeSlot. For example, {accessPointId: A1, extra: 5,
     * available: null} gives accessPointId A1 and skips extra. It sets available to null rather
     * than false and leaves every other property at its default. If a key appears twice, the later
     * value wins. A JSON null for any of the four non-null properties throws instead of falling
     * back to the default.
     */
    override fun fromJson(reader: JsonReader): InHomeSlot {
        reader.beginObject();
        // Properties absent from the JSON keep the constructor defaults.
        var accessPointId: String = ""
        var fulfillmentOption: FulfillmentOption = FulfillmentOption.UNKNOWN
        var fulfillmentType: FulfillmentType = FulfillmentType.UNKNOWN
        var `price`: SlotPrice? = null
        var serviceProvider: ServiceProvider? = null
        var slotMetadata: String? = ""
        var supportedTimeZone: String = ""
        var startTime: String? = null
        // Named slotId here but passed positionally into the id property; the JSON key is also id.
        var slotId: String? = ""
        var allowedAmendTime: String? = null
        // Fills the available property; only this local's name differs.
        var isAvailable: Boolean? = false
        var isAlcoholRestricted: Boolean? = false
        var ineligibleItemCount: Int? = 0
        var pharmacyIneligibleItemCount: Int? = 0
        var serviceType: String? = null
        var isVulnerable: Boolean? = false
        var slotExpiryTime: String? = ""
        var slotIndicator: SlotIndicator? = SlotIndicator.UNKNOWN
        var endTime: String? = null
        var nodeAccessType: NodeAccessType? = NodeAccessType.UNKNOWN
        var isPrimary: Boolean? = false
        // Each pass must consume both a name and its value, otherwise the reader would be left
        // between the two and the next selectName would fail.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is dropped together with its whole value, nested objects or
                    // arrays included, so extra fields do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null cannot go into this non-null property, so it becomes a
                // JsonDataException that names the property and the reader's path.
                0 -> accessPointId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("accessPointId", "accessPointId", reader)
                1 -> fulfillmentOption = fulfillmentOptionAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "fulfillmentOption",
                        "fulfillmentOption",
                        reader,
                    )
                2 -> fulfillmentType = fulfillmentTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "fulfillmentType",
                        "fulfillmentType",
                        reader,
                    )
                // Nullable properties take whatever the delegate returns, so an explicit JSON null
                // replaces the local default here and in every branch below that has no null
                // check.
                3 -> `price` = priceAdapter.fromJson(reader)
                4 -> serviceProvider = serviceProviderAdapter.fromJson(reader)
                5 -> slotMetadata = nullableStringAdapter.fromJson(reader)
                6 -> supportedTimeZone = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "supportedTimeZone", "supportedTimeZone", reader)
                7 -> startTime = nullableStringAdapter.fromJson(reader)
                8 -> slotId = nullableStringAdapter.fromJson(reader)
                9 -> allowedAmendTime = nullableStringAdapter.fromJson(reader)
                // With an explicit null, available becomes null, not the false default the slot
                // would get if the key were absent.
                10 -> isAvailable = booleanAdapter.fromJson(reader)
                11 -> isAlcoholRestricted = booleanAdapter.fromJson(reader)
                12 -> ineligibleItemCount = integerAdapter.fromJson(reader)
                13 -> pharmacyIneligibleItemCount = integerAdapter.fromJson(reader)
                14 -> serviceType = nullableStringAdapter.fromJson(reader)
                15 -> isVulnerable = booleanAdapter.fromJson(reader)
                16 -> slotExpiryTime = nullableStringAdapter.fromJson(reader)
                17 -> slotIndicator = slotIndicatorAdapter.fromJson(reader)
                18 -> endTime = nullableStringAdapter.fromJson(reader)
                19 -> nodeAccessType = nodeAccessTypeAdapter.fromJson(reader)
                20 -> isPrimary = booleanAdapter.fromJson(reader)
            }
        }
        // Consumes the closing brace so the reader is positioned after this object for any
        // enclosing parse.
        reader.endObject()
        // Arguments are positional and follow InHomeSlot's declaration order: slotId lands in id,
        // and isAvailable lands in available.
        return InHomeSlot(
            accessPointId,
            fulfillmentOption,
            fulfillmentType,
            `price`,
            serviceProvider,
            slotMetadata,
            supportedTimeZone,
            startTime,
            slotId,
            allowedAmendTime,
            isAvailable,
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
        )
    }

    /**
     * Writes all 21 properties in declaration order under the same keys fromJson reads. Null
     * values are handed to the delegates as they are, never skipped here.
     */
    override fun toJson(writer: JsonWriter, value: InHomeSlot?) {
        // A null slot is rejected rather than written as JSON null; wrapping this adapter with
        // nullSafe() handles null before this method runs.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accessPointId")
        stringAdapter.toJson(writer, value.accessPointId)
        writer.name("fulfillmentOption")
        fulfillmentOptionAdapter.toJson(writer, value.fulfillmentOption)
        writer.name("fulfillmentType")
        fulfillmentTypeAdapter.toJson(writer, value.fulfillmentType)
        writer.name("price")
        priceAdapter.toJson(writer, value.price)
        writer.name("serviceProvider")
        serviceProviderAdapter.toJson(writer, value.serviceProvider)
        writer.name("slotMetadata")
        nullableStringAdapter.toJson(writer, value.slotMetadata)
        writer.name("supportedTimeZone")
        stringAdapter.toJson(writer, value.supportedTimeZone)
        writer.name("startTime")
        nullableStringAdapter.toJson(writer, value.startTime)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("allowedAmendTime")
        nullableStringAdapter.toJson(writer, value.allowedAmendTime)
        writer.name("available")
        booleanAdapter.toJson(writer, value.available)
        writer.name("isAlcoholRestricted")
        booleanAdapter.toJson(writer, value.isAlcoholRestricted)
        writer.name("ineligibleItemCount")
        integerAdapter.toJson(writer, value.ineligibleItemCount)
        writer.name("pharmacyIneligibleItemCount")
        integerAdapter.toJson(writer, value.pharmacyIneligibleItemCount)
        writer.name("serviceType")
        nullableStringAdapter.toJson(writer, value.serviceType)
        writer.name("isVulnerable")
        booleanAdapter.toJson(writer, value.isVulnerable)
        writer.name("slotExpiryTime")
        nullableStringAdapter.toJson(writer, value.slotExpiryTime)
        writer.name("slotIndicator")
        slotIndicatorAdapter.toJson(writer, value.slotIndicator)
        writer.name("endTime")
        nullableStringAdapter.toJson(writer, value.endTime)
        writer.name("nodeAccessType")
        nodeAccessTypeAdapter.toJson(writer, value.nodeAccessType)
        writer.name("isPrimary")
        booleanAdapter.toJson(writer, value.isPrimary)
        writer.endObject()
    }

    /**
     * A fixed label naming this adapter's target type, which makes it identifiable when printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(InHomeSlot)"
    }
}
