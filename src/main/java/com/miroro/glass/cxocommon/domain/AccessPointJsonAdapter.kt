/*
 * Converts AccessPoint objects to and from JSON with Moshi, keeping one nested adapter per
 * property type. fromJson walks the object's keys and matches each against options by index. It
 * decodes the value with the matching adapter and clears that property's bit in a mask. If every
 * property was present it calls the primary constructor directly; otherwise it looks up the Kotlin
 * defaults constructor by reflection, caches it in constructorRef and passes the mask so absent
 * properties take their declared defaults. toJson writes all 21 properties in a fixed order, using
 * a helper that writes some boolean values together with the following key.
 */
package com.miroro.glass.cxocommon.domain

import cxo.fulfillment.EnableBagType
import cxo.fulfillment.FulfillmentOption
import fulfillment.FulfillmentType
import cxo.fulfillment.JsonNullableWriter
import cxo.fulfillment.MarketType
import fulfillment.NodeAccessType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import text.StringFormat
import java.lang.reflect.Constructor

class AccessPointJsonAdapter(moshi: Moshi) : JsonAdapter<AccessPoint>() {
    /**
     * Position in this list is both the index selectName returns and the bit cleared in fromJson,
     * so "id" is 0 with bit 1, and "serviceProviders" is 20 with bit 1048576. Inserting or
     * reordering names shifts every case and bit. A new property would take bit 21 and change the
     * all-read constant compared against the mask.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "id", "name", "displayName", "assortmentStoreId", "fulfillmentType", "fulfillmentOption",
        "nodeAccessType", "timeZone", "showBagFeeNotWaivedMessage", "isActive", "address",
        "instructions", "isExpressEligible", "distance", "allowBagFee", "bagFeeValue",
        "isGlassEligible", "enableBagFee", "enableBag", "marketType", "serviceProviders"
    )

    /**
     * Shared by id, name, displayName, assortmentStoreId and timeZone. A JSON null returned for
     * any of them is turned into an unexpectedNull error in fromJson.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    val fulfillmentTypeAdapter: JsonAdapter<FulfillmentType> = moshi.adapter(FulfillmentType::class.java, emptySet(), "fulfillmentType")
    val fulfillmentOptionAdapter: JsonAdapter<FulfillmentOption> = moshi.adapter(FulfillmentOption::class.java, emptySet(), "fulfillmentOption")
    val nodeAccessTypeAdapter: JsonAdapter<NodeAccessType> = moshi.adapter(NodeAccessType::class.java, emptySet(), "nodeAccessType")
    /**
     * Bound to the primitive boolean type and used for the four booleans that fromJson rejects
     * when null. The boxed adapter below serves the booleans that may stay null.
     */
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "showBagFeeNotWaivedMessage")
    val addressAdapter: JsonAdapter<Address> = moshi.adapter(Address::class.java, emptySet(), "address")
    /**
     * Built exactly like stringAdapter but used only for instructions, where fromJson keeps a null
     * instead of throwing.
     */
    val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "instructions")
    val booleanObjectAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isExpressEligible")
    val doubleObjectAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaObjectType, emptySet(), "distance")
    val enableBagTypeAdapter: JsonAdapter<EnableBagType> = moshi.adapter(EnableBagType::class.java, emptySet(), "enableBag")
    val marketTypeAdapter: JsonAdapter<MarketType> = moshi.adapter(MarketType::class.java, emptySet(), "marketType")
    /**
     * Types.newParameterizedType supplies List<String> at runtime, since a plain class literal
     * would lose the element type.
     */
    val listOfStringsAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "serviceProviders"
    )

    /**
     * Filled by the first decode that misses a property, and volatile so other threads see the
     * cached value. Concurrent first decodes may each do the reflective lookup, and the last write
     * is kept.
     */
    @Volatile
    var constructorRef: Constructor<AccessPoint>? = null

    override fun fromJson(reader: JsonReader): AccessPoint {
        @Suppress("UNCHECKED_CAST")
        reader.beginObject()
        // each property read clears its bit; unread properties keep theirs for the defaults constructor
        var mask = -1
        var id: String? = null
        var name: String? = null
        var displayName: String? = null
        var assortmentStoreId: String? = null
        var fulfillmentType: FulfillmentType? = null
        var fulfillmentOption: FulfillmentOption? = null
        var nodeAccessType: NodeAccessType? = null
        var timeZone: String? = null
        // These four primitive booleans start at false rather than null. The defaults constructor
        // takes them as primitive parameters, and reflection cannot pass null there. An absent key
        // therefore sends false, while its still-set mask bit makes the constructor use the
        // declared default instead.
        var showBagFeeNotWaivedMessage: Boolean? = false
        var isActive: Boolean? = false
        var address: Address? = null
        var instructions: String? = null
        var isExpressEligible: Boolean? = null
        var distance: Double? = null
        var allowBagFee: Boolean? = null
        var bagFeeValue: Double? = null
        var isGlassEligible: Boolean? = false
        var enableBagFee: Boolean? = false
        var enableBag: EnableBagType? = null
        var marketType: MarketType? = null
        var serviceProviders: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so the name is skipped here
                    // along with its value. Unknown keys are ignored without error.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a required property fails here with both the property and
                    // JSON name. Without this check it would surface later as a null reaching the
                    // constructor.
                    id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    displayName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("displayName", "displayName", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    assortmentStoreId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("assortmentStoreId", "assortmentStoreId", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    // fulfillmentType and fulfillmentOption may be null, so there is no check. The
                    // bit is cleared even when the value is null, so an explicit JSON null
                    // overrides any default.
                    fulfillmentType = fulfillmentTypeAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    fulfillmentOption = fulfillmentOptionAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    nodeAccessType = nodeAccessTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("nodeAccessType", "nodeAccessType", reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    timeZone = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("timeZone", "timeZone", reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    showBagFeeNotWaivedMessage = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("showBagFeeNotWaivedMessage", "showBagFeeNotWaivedMessage", reader)
                    mask = mask and 256.inv()
                }
                9 -> {
                    isActive = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isActive", "isActive", reader)
                    mask = mask and 512.inv()
                }
                10 -> {
                    address = addressAdapter.fromJson(reader)
                    mask = mask and 1024.inv()
                }
                11 -> {
                    instructions = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2048.inv()
                }
                12 -> {
                    isExpressEligible = booleanObjectAdapter.fromJson(reader)
                    mask = mask and 4096.inv()
                }
                13 -> {
                    distance = doubleObjectAdapter.fromJson(reader)
                    mask = mask and 8192.inv()
                }
                14 -> {
                    allowBagFee = booleanObjectAdapter.fromJson(reader)
                    mask = mask and 16384.inv()
                }
                15 -> {
                    bagFeeValue = doubleObjectAdapter.fromJson(reader)
                    mask = mask and 32768.inv()
                }
                16 -> {
                    isGlassEligible = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isGlassEligible", "isGlassEligible", reader)
                    mask = mask and 65536.inv()
                }
                17 -> {
                    enableBagFee = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("enableBagFee", "enableBagFee", reader)
                    mask = mask and 131072.inv()
                }
                18 -> {
                    enableBag = enableBagTypeAdapter.fromJson(reader)
                    mask = mask and 262144.inv()
                }
                19 -> {
                    marketType = marketTypeAdapter.fromJson(reader)
                    mask = mask and 524288.inv()
                }
                20 -> {
                    serviceProviders = listOfStringsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("serviceProviders", "serviceProviders", reader)
                    mask = mask and 1048576.inv()
                }
                else -> {}
            }
        }
        reader.endObject()

        // -2097152 means all 21 properties were read
        return if (mask == -2097152) {
            // Every key arrived, so each required local is set and the !! assertions hold, and no
            // reflection is needed.
            AccessPoint(
                id!!, name!!, displayName!!, assortmentStoreId!!, fulfillmentType, fulfillmentOption,
                nodeAccessType!!, timeZone!!, showBagFeeNotWaivedMessage!!, isActive!!, address,
                instructions, isExpressEligible, distance, allowBagFee, bagFeeValue,
                isGlassEligible!!, enableBagFee!!, enableBag, marketType, serviceProviders!!
            )
        } else {
            // Example: a document with only id and name ends with mask -1 and not 3, which is -4.
            // Bits 2 through 20 stay set, so the defaults constructor fills those 19 parameters
            // from their declared defaults. The parameter list must match AccessPoint's types in
            // order, followed by the synthetic Int mask and DefaultConstructorMarker.
            val ctor = constructorRef ?: AccessPoint::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                FulfillmentType::class.java, FulfillmentOption::class.java, NodeAccessType::class.java,
                String::class.java, Boolean::class.javaPrimitiveType!!, Boolean::class.javaPrimitiveType!!,
                Address::class.java, String::class.java, Boolean::class.javaObjectType, Double::class.javaObjectType,
                Boolean::class.javaObjectType, Double::class.javaObjectType, Boolean::class.javaPrimitiveType!!,
                Boolean::class.javaPrimitiveType!!, EnableBagType::class.java, MarketType::class.java,
                List::class.java, Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // The trailing null fills the marker parameter. An exception thrown inside
            // AccessPoint's constructor reaches the caller wrapped in InvocationTargetException.
            ctor.newInstance(
                id, name, displayName, assortmentStoreId, fulfillmentType, fulfillmentOption,
                nodeAccessType, timeZone, showBagFeeNotWaivedMessage, isActive, address,
                instructions, isExpressEligible, distance, allowBagFee, bagFeeValue,
                isGlassEligible, enableBagFee, enableBag, marketType, serviceProviders, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AccessPoint?) {
        // There is no null output for a missing AccessPoint; callers that may pass null must use
        // the nullSafe wrapper named in the message.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Keys are written in the same order as options, though fromJson does not depend on key
        // order.
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("displayName")
        stringAdapter.toJson(writer, value.displayName)
        writer.name("assortmentStoreId")
        stringAdapter.toJson(writer, value.assortmentStoreId)
        writer.name("fulfillmentType")
        fulfillmentTypeAdapter.toJson(writer, value.fulfillmentType)
        writer.name("fulfillmentOption")
        fulfillmentOptionAdapter.toJson(writer, value.fulfillmentOption)
        writer.name("nodeAccessType")
        nodeAccessTypeAdapter.toJson(writer, value.nodeAccessType)
        writer.name("timeZone")
        stringAdapter.toJson(writer, value.timeZone)
        writer.name("showBagFeeNotWaivedMessage")
        booleanAdapter.toJson(writer, value.showBagFeeNotWaivedMessage)
        writer.name("isActive")
        // writes the value, then the next property's name
        JsonNullableWriter.writeBooleanAndName(value.isActive, booleanAdapter, writer, "address")
        // There is no writer.name call before address because the helper call above already wrote
        // that key.
        addressAdapter.toJson(writer, value.address)
        writer.name("instructions")
        nullableStringAdapter.toJson(writer, value.instructions)
        writer.name("isExpressEligible")
        booleanObjectAdapter.toJson(writer, value.isExpressEligible)
        writer.name("distance")
        doubleObjectAdapter.toJson(writer, value.distance)
        writer.name("allowBagFee")
        booleanObjectAdapter.toJson(writer, value.allowBagFee)
        writer.name("bagFeeValue")
        doubleObjectAdapter.toJson(writer, value.bagFeeValue)
        writer.name("isGlassEligible")
        // The helper runs twice in a row, once for isGlassEligible and once for enableBagFee, and
        // each call writes the next key. That is why neither enableBagFee nor enableBag gets its
        // own writer.name call.
        JsonNullableWriter.writeBooleanAndName(value.isGlassEligible, booleanAdapter, writer, "enableBagFee")
        JsonNullableWriter.writeBooleanAndName(value.enableBagFee, booleanAdapter, writer, "enableBag")
        enableBagTypeAdapter.toJson(writer, value.enableBag)
        writer.name("marketType")
        marketTypeAdapter.toJson(writer, value.marketType)
        writer.name("serviceProviders")
        listOfStringsAdapter.toJson(writer, value.serviceProviders)
        writer.endObject()
    }

    override fun toString(): String {
        return StringFormat.build(33, "GeneratedJsonAdapter(AccessPoint)")
    }
}
