/*
 * Converts FulfillmentGroup.LegacyGroup to and from a JSON object with twelve named keys using
 * Moshi. The constructor resolves one delegate adapter per value type, and fromJson and toJson
 * send each key's value through the matching delegate. fromJson accepts keys in any order and uses
 * a bit mask to record which of eleven keys it saw. It then calls the primary constructor when all
 * eleven arrived; otherwise it calls a reflected constructor that takes the mask, looked up once
 * and kept in constructorRef. toJson writes all twelve keys in a fixed order.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import cxo.fulfillment.FulfillmentMode
import fulfillment.FulfillmentType
import java.lang.reflect.Constructor
import text.StringFormat

class FulfillmentGroup_LegacyGroupJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FulfillmentGroup.LegacyGroup>() {
    /**
     * Order matters: selectName returns the zero-based index of the matched name in this list, and
     * fromJson's numbered branches and mask bits follow those indices, so inserting or reordering
     * a name means renumbering both.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "groupId", "type", "defaultMode", "selectedMode", "collapsedItems",
        "startDate", "endDate", "itemGroups", "checkoutable", "checkoutableErrors",
        "priceDetails", "hasFulfillmentCharges",
    )

    /**
     * Used only for groupId, which rejects a JSON null; startDate and endDate use their own String
     * delegate because they keep nulls.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "groupId",
    )
    val typeAdapter: JsonAdapter<FulfillmentType> = moshi.adapter(
        FulfillmentType::class.java,
        emptySet(),
        "type",
    )
    /**
     * Also reads and writes selectedMode, since both keys hold a FulfillmentMode.
     */
    val defaultModeAdapter: JsonAdapter<FulfillmentMode> = moshi.adapter(
        FulfillmentMode::class.java,
        emptySet(),
        "defaultMode",
    )
    val collapsedItemsAdapter: JsonAdapter<List<LineItem>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, LineItem::class.java),
        emptySet(),
        "collapsedItems",
    )
    val startDateAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "startDate",
    )
    val itemGroupsAdapter: JsonAdapter<List<ItemGroup>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ItemGroup::class.java),
        emptySet(),
        "itemGroups",
    )
    /**
     * Boxed Boolean so a JSON null can pass through; shared by checkoutable and
     * hasFulfillmentCharges.
     */
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "checkoutable",
    )
    val checkoutableErrorsAdapter: JsonAdapter<List<CheckoutableError>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, CheckoutableError::class.java),
        emptySet(),
        "checkoutableErrors",
    )
    val priceDetailsAdapter: JsonAdapter<FulfillmentPriceDetails> = moshi.adapter(
        FulfillmentPriceDetails::class.java,
        emptySet(),
        "priceDetails",
    )

    @Volatile
    var constructorRef: Constructor<FulfillmentGroup.LegacyGroup>? = null

    /**
     * 50 equals the length of the literal passed with it.
     */
    override fun toString(): String = StringFormat.build(50, "GeneratedJsonAdapter(FulfillmentGroup.LegacyGroup)")

    override fun fromJson(reader: JsonReader): FulfillmentGroup.LegacyGroup {
        reader.beginObject()
        var groupId: String? = null
        var type: FulfillmentType? = null
        var defaultMode: FulfillmentMode? = null
        var selectedMode: FulfillmentMode? = null
        var collapsedItems: List<LineItem>? = null
        var startDate: String? = null
        var endDate: String? = null
        var itemGroups: List<ItemGroup>? = null
        var checkoutable: Boolean? = null
        var checkoutableErrors: List<CheckoutableError>? = null
        var priceDetails: FulfillmentPriceDetails? = null
        var hasFulfillmentCharges: Boolean? = null
        // Every bit starts set; reading the key at index n (1 to 11) clears bit n, so any bit
        // still set afterwards marks an absent key. groupId, index 0, has no bit, and its absence
        // is caught only when the instance is built.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Index -1 means the name is not in options; skipName and skipValue discard
                    // the name and its whole value, nested objects or arrays included, so unknown
                    // keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                // A present but null groupId fails here; an absent one fails later through
                // missingProperty.
                0 -> groupId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("groupId", "groupId", reader)
                1 -> {
                    type = typeAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                    // The bit is cleared only after the null check, so a cleared bit guarantees a
                    // non-null value, which is why the later !! cannot throw.
                    mask = mask and 2.inv()
                }
                2 -> {
                    defaultMode = defaultModeAdapter.fromJson(reader)
                    if (defaultMode == null) {
                        throw Util.unexpectedNull("defaultMode", "defaultMode", reader)
                    }
                    mask = mask and 4.inv()
                }
                3 -> {
                    selectedMode = defaultModeAdapter.fromJson(reader)
                    if (selectedMode == null) {
                        throw Util.unexpectedNull("selectedMode", "selectedMode", reader)
                    }
                    mask = mask and 8.inv()
                }
                4 -> {
                    collapsedItems = collapsedItemsAdapter.fromJson(reader)
                    if (collapsedItems == null) {
                        throw Util.unexpectedNull("collapsedItems", "collapsedItems", reader)
                    }
                    mask = mask and 16.inv()
                }
                5 -> {
                    // A JSON null is stored and still clears bit 5, so null and absent differ: the
                    // first passes null with the bit cleared, the second leaves bit 5 set for the
                    // reflected constructor.
                    startDate = startDateAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    endDate = startDateAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    itemGroups = itemGroupsAdapter.fromJson(reader)
                    if (itemGroups == null) {
                        throw Util.unexpectedNull("itemGroups", "itemGroups", reader)
                    }
                    mask = mask and 128.inv()
                }
                8 -> {
                    // checkoutable, priceDetails and hasFulfillmentCharges likewise accept null
                    // without throwing.
                    checkoutable = booleanAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }
                9 -> {
                    checkoutableErrors = checkoutableErrorsAdapter.fromJson(reader)
                    if (checkoutableErrors == null) {
                        throw Util.unexpectedNull("checkoutableErrors", "checkoutableErrors", reader)
                    }
                    mask = mask and 512.inv()
                }
                10 -> {
                    priceDetails = priceDetailsAdapter.fromJson(reader)
                    mask = mask and 1024.inv()
                }
                11 -> {
                    hasFulfillmentCharges = booleanAdapter.fromJson(reader)
                    mask = mask and 2048.inv()
                }
                else -> {
                }
            }
        }
        // Reached once hasNext reports no more names; consumes the closing brace and leaves the
        // reader positioned after this object.
        reader.endObject()
        // Every optional property was present: call the primary constructor directly.
        val instance = if (mask == -4095) {
            // -4095 is -1 with bits 1 to 11 cleared (2+4+...+2048 = 4094), so this branch runs
            // only when all eleven masked keys were read; groupId is still checked on its own.
            FulfillmentGroup.LegacyGroup(
                groupId = groupId ?: throw Util.missingProperty("groupId", "groupId", reader),
                type = type!!,
                defaultMode = defaultMode!!,
                selectedMode = selectedMode!!,
                collapsedItems = collapsedItems!!,
                startDate = startDate,
                endDate = endDate,
                itemGroups = itemGroups!!,
                checkoutable = checkoutable,
                checkoutableErrors = checkoutableErrors!!,
                priceDetails = priceDetails,
                hasFulfillmentCharges = hasFulfillmentCharges,
            )
        } else {
            // Some properties were absent: use the synthetic defaults constructor with the mask.
            val reused = constructorRef
                ?: FulfillmentGroup.LegacyGroup::class.java.getDeclaredConstructor(
                    String::class.java,
                    FulfillmentType::class.java,
                    FulfillmentMode::class.java,
                    FulfillmentMode::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    Boolean::class.javaObjectType,
                    List::class.java,
                    FulfillmentPriceDetails::class.java,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            // Example: if only startDate was absent, bit 5 (32) stays set, the mask is -4095 + 32
            // = -4063, and startDate is passed as null. The arguments must line up with the
            // parameter types in the lookup above, ending with the mask and a null in the
            // DEFAULT_CONSTRUCTOR_MARKER slot. A missing groupId throws before any instance is
            // made.
            reused.newInstance(
                groupId ?: throw Util.missingProperty("groupId", "groupId", reader),
                type,
                defaultMode,
                selectedMode,
                collapsedItems,
                startDate,
                endDate,
                itemGroups,
                checkoutable,
                checkoutableErrors,
                priceDetails,
                hasFulfillmentCharges,
                mask,
                null,
            )
        }
        return instance
    }

    /**
     * Throws NullPointerException rather than writing JSON null; callers that need nulls must wrap
     * this adapter with nullSafe(). Each call emits every name in options order, followed by its
     * value through the same delegate that fromJson uses.
     */
    override fun toJson(writer: JsonWriter, value: FulfillmentGroup.LegacyGroup?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("groupId")
        stringAdapter.toJson(writer, value.groupId)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("defaultMode")
        defaultModeAdapter.toJson(writer, value.defaultMode)
        writer.name("selectedMode")
        defaultModeAdapter.toJson(writer, value.selectedMode)
        writer.name("collapsedItems")
        collapsedItemsAdapter.toJson(writer, value.collapsedItems)
        writer.name("startDate")
        startDateAdapter.toJson(writer, value.startDate)
        writer.name("endDate")
        startDateAdapter.toJson(writer, value.endDate)
        writer.name("itemGroups")
        itemGroupsAdapter.toJson(writer, value.itemGroups)
        writer.name("checkoutable")
        // A null checkoutable is passed to the Boolean delegate unchanged; whether the name then
        // appears with null depends on the delegate and on the writer's serializeNulls setting.
        booleanAdapter.toJson(writer, value.checkoutable)
        writer.name("checkoutableErrors")
        checkoutableErrorsAdapter.toJson(writer, value.checkoutableErrors)
        writer.name("priceDetails")
        priceDetailsAdapter.toJson(writer, value.priceDetails)
        writer.name("hasFulfillmentCharges")
        booleanAdapter.toJson(writer, value.hasFulfillmentCharges)
        writer.endObject()
    }
}
