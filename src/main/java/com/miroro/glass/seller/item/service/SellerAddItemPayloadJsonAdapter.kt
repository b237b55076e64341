/*
 * Reads and writes SellerAddItemPayload as a JSON object in which both "totalRecords" and "items"
 * are required. While scanning, fromJson puts each field into a nullable local. After endObject it
 * checks that both keys were seen, so a missing key and an explicit null fail with different
 * errors.
 */
package com.miroro.glass.seller.item.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import text.StringFormat

class SellerAddItemPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<SellerAddItemPayload>() {
    private val options = JsonReader.Options.of("totalRecords", "items")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "totalRecords")
    /**
     * Built once as the type List<Item>, so each element is handled by whatever adapter Moshi
     * holds for Item.
     */
    private val itemsAdapter: JsonAdapter<List<Item>> = moshi.adapter(Types.newParameterizedType(List::class.java, Item::class.java), emptySet(), "items")

    override fun toString(): String {
        return StringFormat.build(42, "GeneratedJsonAdapter(SellerAddItemPayload)")
    }


    override fun fromJson(reader: JsonReader): SellerAddItemPayload {
        reader.beginObject()
        var integer: Int? = null
        var items: List<Item>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    integer = intAdapter.fromJson(reader)
                    // An explicit null fails here at once, through Util.unexpectedNull at the
                    // reader's current position, and does not wait for the missing-property check.
                    integer ?: throw Util.unexpectedNull("totalRecords", "totalRecords", reader)
                }
                1 -> {
                    items = itemsAdapter.fromJson(reader)
                    items ?: throw Util.unexpectedNull("items", "items", reader)
                }
            }
        }
        reader.endObject()
        // This is null only when the key never appeared. For example, {"items":[]} throws
        // Util.missingProperty for "totalRecords".
        if (integer == null) {
            throw Util.missingProperty("totalRecords", "totalRecords", reader)
        }
        val intValue: Int = integer
        if (items == null) {
            throw Util.missingProperty("items", "items", reader)
        }
        return SellerAddItemPayload(intValue, items)
    }

    override fun toJson(writer: JsonWriter, value: SellerAddItemPayload?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("totalRecords")
        // Boxes the primitive so it can pass through the generic JsonAdapter<Int>.
        intAdapter.toJson(writer, Integer.valueOf(value.totalRecords))
        writer.name("items")
        itemsAdapter.toJson(writer, value.items)
        writer.endObject()
    }
}
