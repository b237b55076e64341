/*
 * Converts FulfillmentGroup.DigitalDeliveryGroup to and from a JSON object with Moshi. The
 * constructor resolves one delegate adapter per property type. fromJson matches names against the
 * options table, reads values into locals, and records in a bit mask which defaultable properties
 * it saw. It then builds the object either directly or through a reflectively found constructor
 * that takes that mask, and caches that constructor in constructorRef. toJson writes every
 * property in a fixed order through the same delegates.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import cxo.fulfillment.FulfillmentMode
import text.StringFormat
import java.lang.reflect.Constructor

/**
 * ```
 * // JsonAdapter for FulfillmentGroup.DigitalDeliveryGroup (generated)
 * ```
 */
class FulfillmentGroup_DigitalDeliveryGroupJsonAdapter(moshi: Moshi) : JsonAdapter<FulfillmentGroup.DigitalDeliveryGroup>() {
    // Field adapters
    val groupIdAdapter = moshi.adapter<String>(String::class.java, emptySet(), "groupId")
    /**
     * Also reused for selectedMode in both directions, since both properties have the
     * FulfillmentMode type.
     */
    val defaultModeAdapter = moshi.adapter<FulfillmentMode>(FulfillmentMode::class.java, emptySet(), "defaultMode")
    val collapsedItemsAdapter = moshi.adapter<List<LineItem>>(
        Types.newParameterizedType(List::class.java, LineItem::class.java),
        emptySet(),
        "collapsedItems"
    )
    val itemGroupsAdapter = moshi.adapter<List<ItemGroup>>(
        Types.newParameterizedType(List::class.java, ItemGroup::class.java),
        emptySet(),
        "itemGroups"
    )
    /**
     * Looked up with the boxed Boolean class as Boolean?, so a JSON null for checkoutable is kept
     * rather than rejected.
     */
    val checkoutableAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "checkoutable")
    val checkoutableErrorsAdapter = moshi.adapter<List<CheckoutableError>>(
        Types.newParameterizedType(List::class.java, CheckoutableError::class.java),
        emptySet(),
        "checkoutableErrors"
    )
    val priceDetailsAdapter = moshi.adapter<FulfillmentPriceDetails>(FulfillmentPriceDetails::class.java, emptySet(), "priceDetails")
    /**
     * Non-null Boolean, so fromJson turns a JSON null for isWicEligible into an unexpectedNull
     * error.
     */
    val isWicEligibleAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isWicEligible")

    /**
     * The position of each name here is the index selectName returns, so the branches in fromJson
     * must follow this order; a name not in the table yields -1.
     */
    val options = JsonReader.Options.of(
        "groupId",
        "defaultMode",
        "selectedMode",
        "collapsedItems",
        "itemGroups",
        "checkoutable",
        "checkoutableErrors",
        "priceDetails",
        "isWicEligible"
    )

    /**
     * Filled by the first fromJson call that takes the defaults path and reused after that. Two
     * threads racing here at worst both look up the constructor and store an equal one.
     */
    @Volatile
    var constructorRef: Constructor<FulfillmentGroup.DigitalDeliveryGroup>? = null

    override fun fromJson(reader: JsonReader): FulfillmentGroup.DigitalDeliveryGroup {
        var groupId: String? = null
        var defaultMode: FulfillmentMode? = null
        var selectedMode: FulfillmentMode? = null
        var collapsedItems: List<LineItem>? = null
        var itemGroups: List<ItemGroup>? = null
        var checkoutable: Boolean? = null
        var checkoutableErrors: List<CheckoutableError>? = null
        var priceDetails: FulfillmentPriceDetails? = null
        // Starts as false, not null, because the matching constructor parameter is a primitive
        // boolean; when the key is absent this value still goes to newInstance, which cannot unbox
        // a null.
        var isWicEligible: Boolean? = false
        // All bits start set, and reading the property at options index n clears bit n. Bit 0
        // (groupId) is never cleared, and a bit still set asks the defaults constructor to use
        // that parameter's default.
        var mask = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    groupId = groupIdAdapter.fromJson(reader)
                    // A JSON null fails here at once, while an absent groupId is only caught when
                    // the object is built, because it has no mask bit.
                    if (groupId == null) {
                        throw Util.unexpectedNull("groupId", "groupId", reader)
                    }
                }
                1 -> {
                    defaultMode = defaultModeAdapter.fromJson(reader)
                    if (defaultMode == null) {
                        throw Util.unexpectedNull("defaultMode", "defaultMode", reader)
                    }
                    // The bit is cleared only after the null check, so a cleared bit on a non-null
                    // property means a value was stored.
                    mask = mask and (2.inv())
                }
                2 -> {
                    selectedMode = defaultModeAdapter.fromJson(reader)
                    if (selectedMode == null) {
                        throw Util.unexpectedNull("selectedMode", "selectedMode", reader)
                    }
                    mask = mask and (4.inv())
                }
                3 -> {
                    collapsedItems = collapsedItemsAdapter.fromJson(reader)
                    if (collapsedItems == null) {
                        throw Util.unexpectedNull("collapsedItems", "collapsedItems", reader)
                    }
                    mask = mask and (8.inv())
                }
                4 -> {
                    itemGroups = itemGroupsAdapter.fromJson(reader)
                    if (itemGroups == null) {
                        throw Util.unexpectedNull("itemGroups", "itemGroups", reader)
                    }
                    mask = mask and (0x10.inv())
                }
                5 -> {
                    // There is no null check here: an explicit JSON null clears the bit and keeps
                    // null, whereas an absent key leaves the bit set so the constructor default
                    // applies.
                    checkoutable = checkoutableAdapter.fromJson(reader)
                    mask = mask and (0x20.inv())
                }
                6 -> {
                    checkoutableErrors = checkoutableErrorsAdapter.fromJson(reader)
                    if (checkoutableErrors == null) {
                        throw Util.unexpectedNull("checkoutableErrors", "checkoutableErrors", reader)
                    }
                    mask = mask and (0x40.inv())
                }
                7 -> {
                    priceDetails = priceDetailsAdapter.fromJson(reader)
                    mask = mask and (0x80.inv())
                }
                8 -> {
                    isWicEligible = isWicEligibleAdapter.fromJson(reader)
                    if (isWicEligible == null) {
                        throw Util.unexpectedNull("isWicEligible", "isWicEligible", reader)
                    }
                    mask = mask and (0x100.inv())
                }
                -1 -> {
                    // An unknown name is skipped together with its value, so the reader stays
                    // aligned. A repeated known name just overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Every defaultable property was read: use the primary constructor, else the synthetic defaults constructor
        return if (mask == 0xFFFFFE01.toInt()) {
            // This runs only when bits 1 to 8 are all cleared: -1 with 0x1FE cleared gives
            // 0xFFFFFE01. Each of those non-null properties then passed its null check, so the !!
            // casts cannot fail.
            FulfillmentGroup.DigitalDeliveryGroup(
                groupId = groupId ?: throw Util.missingProperty("groupId", "groupId", reader),
                defaultMode = defaultMode!!,
                selectedMode = selectedMode!!,
                collapsedItems = collapsedItems!!,
                itemGroups = itemGroups!!,
                checkoutable = checkoutable,
                checkoutableErrors = checkoutableErrors!!,
                priceDetails = priceDetails,
                isWicEligible = isWicEligible!!
            )
        } else {
            // If isWicEligible is absent, bit 8 (0x100) stays set, mask is 0xFFFFFF01, and this
            // path runs. The types must match the primary parameters in order, followed by the
            // mask int and the marker type.
            val localConstructor = constructorRef ?: FulfillmentGroup.DigitalDeliveryGroup::class.java.getDeclaredConstructor(
                String::class.java,
                FulfillmentMode::class.java,
                FulfillmentMode::class.java,
                List::class.java,
                List::class.java,
                Boolean::class.javaObjectType,
                List::class.java,
                FulfillmentPriceDetails::class.java,
                Boolean::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            // Absent properties arrive as null (false for isWicEligible) with their bits set; the
            // trailing null fills the marker parameter.
            localConstructor.newInstance(
                groupId ?: throw Util.missingProperty("groupId", "groupId", reader),
                defaultMode,
                selectedMode,
                collapsedItems,
                itemGroups,
                checkoutable,
                checkoutableErrors,
                priceDetails,
                isWicEligible,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: FulfillmentGroup.DigitalDeliveryGroup?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("groupId")
        // The JSON name groupId maps to the property groupId. This must stay in step with
        // the constructor's groupId parameter for round trips.
        groupIdAdapter.toJson(writer, value.groupId)
        // Every property is written, even when null. A nullable delegate emits JSON null, which
        // JsonWriter drops along with its name unless it serializes nulls.
        writer.name("defaultMode")
        defaultModeAdapter.toJson(writer, value.defaultMode)
        writer.name("selectedMode")
        defaultModeAdapter.toJson(writer, value.selectedMode)
        writer.name("collapsedItems")
        collapsedItemsAdapter.toJson(writer, value.collapsedItems)
        writer.name("itemGroups")
        itemGroupsAdapter.toJson(writer, value.itemGroups)
        writer.name("checkoutable")
        checkoutableAdapter.toJson(writer, value.checkoutable)
        writer.name("checkoutableErrors")
        checkoutableErrorsAdapter.toJson(writer, value.checkoutableErrors)
        writer.name("priceDetails")
        priceDetailsAdapter.toJson(writer, value.priceDetails)
        writer.name("isWicEligible")
        isWicEligibleAdapter.toJson(writer, value.isWicEligible)
        writer.endObject()
    }

    override fun toString(): String = StringFormat.build(59, "GeneratedJsonAdapter(FulfillmentGroup.DigitalDeliveryGroup)")
}
