/*
 * Moshi JSON adapter for SwitchOption that uses the same presence-mask scheme as the other
 * generated adapters. Four known keys each clear one bit while the object is read. A mask of -16
 * means all four keys were seen, and the primary constructor is called. Any other mask goes to the
 * reflective defaults constructor, which is looked up once and cached in constructorRef. toJson
 * writes all four properties in declaration order.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import fulfillment.FulfillmentType
import java.lang.reflect.Constructor

class SwitchOptionJsonAdapter(moshi: Moshi) : JsonAdapter<SwitchOption>() {
    /**
     * The order of these names fixes the indexes used by the when branches in fromJson.
     */
    private val options = JsonReader.Options.of("itemIds", "fulfillmentType", "switchableQuantity", "selected")
    /**
     * Built with Types.newParameterizedType so that Moshi resolves an adapter for List<String>; it
     * is typed nullable so that a JSON null can be seen and rejected in fromJson.
     */
    private val itemIdsAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "itemIds"
    )
    /**
     * fulfillmentType is the only property read without a null check, so an explicit JSON null is
     * kept as null.
     */
    private val fulfillmentTypeAdapter: JsonAdapter<FulfillmentType?> = moshi.adapter(
        FulfillmentType::class.java,
        emptySet(), "fulfillmentType"
    )
    /**
     * Typed Int? even though it is backed by the primitive int adapter, which lets fromJson
     * compare the result with null.
     */
    private val switchableQuantityAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaPrimitiveType!!, emptySet(),
        "switchableQuantity"
    )
    private val selectedAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!, emptySet(),
        "selected"
    )

    @Volatile
    private var constructorRef: Constructor<SwitchOption>? = null
    override fun fromJson(reader: JsonReader): SwitchOption {
        var itemIds: List<String>? = null
        var fulfillmentType: FulfillmentType? = null
        var switchableQuantity: Int?
        var selected: Boolean?
        var mask: Int

        reader.beginObject()
        // -1 means no key has been seen yet, and each known key clears its own bit below.
        mask = -1
        // Placeholder values; when these keys are absent, their bits stay set and the defaults
        // constructor uses 0 and false from the class instead.
        switchableQuantity = 0
        selected = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    itemIds = itemIdsAdapter.fromJson(reader)
                    if (itemIds == null) {
                        throw Util.unexpectedNull("itemIds", "itemIds", reader)
                    }
                    // A missing itemIds key leaves this bit set and the variable null, and the
                    // defaults constructor then substitutes emptyList().
                    mask = mask and 1.inv()
                }
                1 -> {
                    fulfillmentType = fulfillmentTypeAdapter.fromJson(reader)
                    // An explicit null clears the bit, so null overrides the UNKNOWN default,
                    // while an absent key keeps UNKNOWN.
                    mask = mask and 2.inv()
                }
                2 -> {
                    switchableQuantity = switchableQuantityAdapter.fromJson(reader)
                    if (switchableQuantity == null) {
                        throw Util.unexpectedNull(
                            "switchableQuantity",
                            "switchableQuantity", reader
                        )
                    }
                    mask = mask and 4.inv()
                }
                3 -> {
                    selected = selectedAdapter.fromJson(reader)
                    if (selected == null) {
                        throw Util.unexpectedNull("selected", "selected", reader)
                    }
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // -1 with the low four bits cleared is -16. A payload with only itemIds and selected gives
        // -1 & ~1 & ~8 = -10, so fulfillmentType and switchableQuantity come from the defaults.
        if (mask == -16) {
            return SwitchOption(
                itemIds!!,
                fulfillmentType,
                switchableQuantity!!,
                selected!!
            )
        }

        var constructorRefTemp = constructorRef
        if (constructorRefTemp == null) {
            // The parameters are the four property types, then the Int mask and the marker type,
            // matching the Kotlin-generated defaults constructor.
            constructorRefTemp =
                SwitchOption::class.java.getDeclaredConstructor(
                    List::class.java,
                    FulfillmentType::class.java, Int::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                )
            constructorRef = constructorRefTemp
        }
        return constructorRefTemp!!.newInstance(itemIds, fulfillmentType, switchableQuantity, selected, mask, null)

    }

    override fun toJson(writer: JsonWriter, value: SwitchOption?) {
        // Only non-null values are written; nullSafe() is needed to write null.
        value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("itemIds")
        itemIdsAdapter.toJson(writer, value.itemIds)
        writer.name("fulfillmentType")
        fulfillmentTypeAdapter.toJson(writer, value.fulfillmentType)
        writer.name("switchableQuantity")
        switchableQuantityAdapter.toJson(writer, value.switchableQuantity)
        writer.name("selected")
        selectedAdapter.toJson(writer, value.selected)
        writer.endObject()
    }

    public override fun toString(): String {
        return "GeneratedJsonAdapter(SwitchOption)"
    }
}
