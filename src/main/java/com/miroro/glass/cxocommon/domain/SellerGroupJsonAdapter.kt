/*
 * Reads and writes SellerGroup as a JSON object with six keys, delegating each value to a Moshi
 * adapter for its type; one String adapter is shared by name and id. fromJson collects the fields
 * into locals while scanning the object, then checks that all five required fields are present
 * before building the object. Only catalogSellerId is tracked in the bit mask, and that bit
 * decides between the plain constructor and the reflectively cached synthetic defaults
 * constructor. toJson writes every field, catalogSellerId included, in declaration order.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import cxo.fulfillment.SellerType
import java.lang.reflect.Constructor

class SellerGroupJsonAdapter(moshi: Moshi) : JsonAdapter<SellerGroup>() {

    /**
     * Positions here match the selectName branches 0 through 5 in fromJson and the order of
     * SellerGroup's constructor parameters.
     */
    private val options = JsonReader.Options.of(
        "name",
        "isProSeller",
        "type",
        "shipOptionGroups",
        "id",
        "catalogSellerId"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )
    /**
     * Boolean is looked up by its primitive type, which Kotlin provides for Boolean, so the !!
     * does not fail.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "isProSeller"
    )
    private val sellerTypeAdapter: JsonAdapter<SellerType> = moshi.adapter(SellerType::class.java, emptySet(), "type")
    /**
     * newParameterizedType builds the List<ShipOptionGroup> type, so Moshi returns a list adapter
     * that decodes each element as a ShipOptionGroup.
     */
    private val listOfShipOptionGroupAdapter: JsonAdapter<List<ShipOptionGroup>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, ShipOptionGroup::class.java),
            emptySet(),
        "shipOptionGroups")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "catalogSellerId"
    )

    /**
     * Filled with the synthetic constructor on the first payload that lacks catalogSellerId, then
     * reused for later calls.
     */
    @Volatile
    private var constructorRef: Constructor<SellerGroup>? = null

    override fun fromJson(reader: JsonReader): SellerGroup {
        var name: String? = null
        var isProSeller: Boolean? = null
        var type: SellerType? = null
        var shipOptionGroups: List<ShipOptionGroup>? = null
        var id: String? = null
        var catalogSellerId: String? = null
        // Only bit 5, matching options index 5 for catalogSellerId, is ever cleared. The required
        // fields are checked by null tests after the loop instead.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // For each required key, a JSON null throws unexpectedNull at once. An absent key
                // stays null here and is reported as missing only after the object is closed. A
                // repeated key keeps its last value.
                0 -> name =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name",
                        "name",
                        reader
                    )
                1 -> isProSeller =
                    booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isProSeller",
                        "isProSeller",
                        reader
                    )
                2 -> type =
                    sellerTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type",
                        "type",
                        reader
                    )
                3 -> shipOptionGroups =
                    listOfShipOptionGroupAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "shipOptionGroups",
                        "shipOptionGroups",
                        reader
                    )
                4 -> id =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader
                    )
                5 -> {
                    catalogSellerId = nullableStringAdapter.fromJson(reader)
                    // -33 is every bit except bit 5 (value 32). Even an explicit JSON null for
                    // catalogSellerId therefore counts as present and is kept as null.
                    mask = mask and -33
                }
            }
        }
        reader.endObject()

        // For example, a payload without catalogSellerId leaves mask at -1, so the else branch
        // runs with bit 5 set and the parameter takes its default. The checks below report the
        // first missing required field in parameter order.
        return if (mask == -33) {
            SellerGroup(
                // Non-nullable for object constructor requires non-null
                name ?: throw Util.missingProperty("name", "name", reader),
                // Non-nullable for object constructor requires non-null
                isProSeller ?: throw Util.missingProperty("isProSeller", "isProSeller", reader),
                // Non-nullable for object constructor requires non-null
                type ?: throw Util.missingProperty("type", "type", reader),
                // Non-nullable for object constructor requires non-null
                shipOptionGroups ?: throw Util.missingProperty("shipOptionGroups", "shipOptionGroups", reader),
                // Non-nullable for object constructor requires non-null
                id ?: throw Util.missingProperty("id", "id", reader),
                catalogSellerId
            )
        } else {
            // Synthetic constructor that applies defaults for the bits still set in mask
            var localConstructorRef = constructorRef
            if (localConstructorRef == null) {
                localConstructorRef = SellerGroup::class.java.getDeclaredConstructor(
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    SellerType::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructorRef
            }
            // Bits 0 to 4 stay set in mask here, but they leave the required parameters untouched,
            // because Kotlin's synthetic constructor consults a bit only for a parameter that
            // declares a default.
            localConstructorRef.newInstance(
                name ?: throw Util.missingProperty("name", "name", reader),
                isProSeller ?: throw Util.missingProperty("isProSeller", "isProSeller", reader),
                type ?: throw Util.missingProperty("type", "type", reader),
                shipOptionGroups ?: throw Util.missingProperty("shipOptionGroups", "shipOptionGroups", reader),
                id ?: throw Util.missingProperty("id", "id", reader),
                catalogSellerId,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SellerGroup?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("isProSeller")
        booleanAdapter.toJson(writer, value.isProSeller)
        writer.name("type")
        sellerTypeAdapter.toJson(writer, value.type)
        writer.name("shipOptionGroups")
        listOfShipOptionGroupAdapter.toJson(writer, value.shipOptionGroups)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("catalogSellerId")
        nullableStringAdapter.toJson(writer, value.catalogSellerId)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(SellerGroup)"
}
