/*
 * Converts NonAffirmGroup to and from JSON with Moshi. fromJson gathers each known key into a
 * nullable local and skips unknown keys. It builds the object only after the closing brace, so a
 * missing or null field fails with a Moshi error that names the property. toJson writes the four
 * fields back in a fixed order.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import text.StringFormat

class NonAffirmGroupJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NonAffirmGroup>() {

    /**
     * selectName returns indexes in this key order: 0 label, 1 collapsedItemIds, 2 itemCount, 3
     * itemIds. Reordering the names would send values to the wrong branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("label", "collapsedItemIds", "itemCount", "itemIds")

    private val labelAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "label")
    private val collapsedItemIdsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "collapsedItemIds")
    private val itemCountAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "itemCount")

    override fun fromJson(reader: JsonReader): NonAffirmGroup {
        var label: String? = null
        var collapsedItemIds: List<String>? = null
        var itemCount: Int? = null
        var itemIds: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when(reader.selectName(options)) {
                0 -> label = labelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader)
                1 -> collapsedItemIds = collapsedItemIdsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("collapsedItemIds", "collapsedItemIds", reader)
                2 -> itemCount = itemCountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemCount", "itemCount", reader)
                // itemIds has the same List<String> type as collapsedItemIds, so the same adapter
                // reads it.
                3 -> itemIds = collapsedItemIdsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemIds", "itemIds", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // Every field is required. For {"label":"A","collapsedItemIds":[],"itemCount":2} the loop
        // ends with itemIds still null, and missingProperty throws for itemIds.
        return NonAffirmGroup(
            label = label ?: throw Util.missingProperty("label", "label", reader),
            collapsedItemIds = collapsedItemIds ?: throw Util.missingProperty("collapsedItemIds", "collapsedItemIds", reader),
            itemCount = itemCount ?: throw Util.missingProperty("itemCount", "itemCount", reader),
            itemIds = itemIds ?: throw Util.missingProperty("itemIds", "itemIds", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: NonAffirmGroup?) {
        // A null value is rejected instead of written as JSON null; callers that need null must
        // wrap the adapter with nullSafe().
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("label")
        labelAdapter.toJson(writer, value.label)
        writer.name("collapsedItemIds")
        collapsedItemIdsAdapter.toJson(writer, value.collapsedItemIds)
        writer.name("itemCount")
        itemCountAdapter.toJson(writer, value.itemCount)
        writer.name("itemIds")
        collapsedItemIdsAdapter.toJson(writer, value.itemIds)
        writer.endObject()
    }

    override fun toString(): String = StringFormat.build(36, "GeneratedJsonAdapter(NonAffirmGroup)")
}
