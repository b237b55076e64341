/*
 * Converts ItemGroup to and from a JSON object with five keys, each handled by a Moshi adapter
 * fetched once in the constructor; the item list uses a parameterized List<LineItem> type.
 * fromJson requires "label" and "items" and tracks the three optional keys in the bit mask mask0.
 * When all three optional keys appear, it calls the constructor directly; otherwise it calls a
 * defaults constructor found by reflection and cached in cachedConstructor. toJson writes all five
 * keys in a fixed order.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ItemGroupJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ItemGroup>() {
    /**
     * The position of each name is the index selectName returns, so the when branches in fromJson
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "label",
        "items",
        "accessPoint",
        "orderCutOffTime",
        "itemGroupDate"
    )
    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "label"
    )
    /**
     * Types.newParameterizedType builds the List<LineItem> type so that Moshi chooses an adapter
     * for the LineItem elements rather than for a raw list.
     */
    private val listOfLineItemAdapter = moshi.adapter<List<LineItem>>(
        Types.newParameterizedType(
            List::class.java,
            LineItem::class.java
        ),
        emptySet(),
        "items"
    )
    private val accessPointAdapter = moshi.adapter<AccessPoint>(
        AccessPoint::class.java,
        emptySet(),
        "accessPoint"
    )
    /**
     * This has the same String type as stringAdapter but serves orderCutOffTime, whose reads
     * accept null.
     */
    private val nullableStringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "orderCutOffTime"
    )
    private val itemGroupDateAdapter = moshi.adapter<ItemGroupDate>(
        ItemGroupDate::class.java,
        emptySet(),
        "itemGroupDate"
    )

    override fun toString() = "GeneratedJsonAdapter(ItemGroup)"

    override fun fromJson(reader: JsonReader): ItemGroup {
        reader.beginObject()

        var label: String? = null
        var items: List<LineItem>? = null
        var accessPoint: AccessPoint? = null
        var orderCutOffTime: String? = null
        var itemGroupDate: ItemGroupDate? = null
        // Only the optional keys clear bits: 4 for accessPoint, 8 for orderCutOffTime and 0x10 for
        // itemGroupDate; label and items leave bits 0 and 1 set and are checked for presence
        // instead.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null fails at once with unexpectedNull, while an absent key is
                    // caught only after the loop with missingProperty.
                    label = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "label",
                            "label",
                            reader
                        )
                }
                1 -> {
                    items = listOfLineItemAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "items",
                            "items",
                            reader
                        )
                }
                2 -> {
                    // A JSON null here still clears the bit, so null is passed rather than
                    // replaced by the default.
                    accessPoint = accessPointAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    orderCutOffTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    itemGroupDate = itemGroupDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
            }
        }
        reader.endObject()

        // -1 with bits 4, 8 and 16 cleared is -29; JSON missing only "itemGroupDate" gives -1 &
        // ~12 = -13, which takes the reflective path.
        return if (mask0 == -29) {
            @Suppress("UNCHECKED_CAST")
            ItemGroup(
                label ?: throw Util.missingProperty("label", "label", reader),
                items ?: throw Util.missingProperty("items", "items", reader),
                accessPoint,
                orderCutOffTime,
                itemGroupDate
            )
        } else {
            // Properties left out of the JSON are filled in by the synthetic defaults constructor
            val localConstructor = cachedConstructor ?: ItemGroup::class.java.getDeclaredConstructor(
                String::class.java,
                List::class.java,
                AccessPoint::class.java,
                String::class.java,
                ItemGroupDate::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { cachedConstructor = it }
            // label and items are checked in this branch too, so a missing required key fails the
            // same way on either path.
            localConstructor.newInstance(
                label ?: throw Util.missingProperty("label", "label", reader),
                items ?: throw Util.missingProperty("items", "items", reader),
                accessPoint, orderCutOffTime, itemGroupDate, mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ItemGroup?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("items")
        listOfLineItemAdapter.toJson(writer, value.items)
        writer.name("accessPoint")
        accessPointAdapter.toJson(writer, value.accessPoint)
        writer.name("orderCutOffTime")
        nullableStringAdapter.toJson(writer, value.orderCutOffTime)
        writer.name("itemGroupDate")
        itemGroupDateAdapter.toJson(writer, value.itemGroupDate)
        writer.endObject()
    }

    /**
     * Volatile publishes the constructor once it is found to other threads; a race only repeats
     * the lookup.
     */
    @Volatile
    private var cachedConstructor: Constructor<ItemGroup>? = null
}
