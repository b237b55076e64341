/*
 * Converts Inventory to and from a JSON object with the keys sku and nodes, both required. It uses
 * no mask and no defaults constructor: fromJson collects values into nullable locals and calls the
 * constructor directly. It throws if either key is missing or holds JSON null.
 */
package com.miroro.glass.seller.item.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class InventoryJsonAdapter(moshi: Moshi) : JsonAdapter<Inventory>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sku", "nodes")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "sku")

    private val listOfNodeAdapter: JsonAdapter<List<Node>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            Node::class.java), emptySet(), "nodes")

    override fun fromJson(reader: JsonReader): Inventory {
        var sku: String? = null
        var nodes: List<Node>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails here through Util.unexpectedNull, which is separate from the
                // missing-key failure raised after the loop.
                0 -> sku = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sku",
                        "sku", reader)
                1 -> nodes = listOfNodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nodes",
                        "nodes", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A null local at this point can only mean the key never appeared, so Util.missingProperty
        // reports it; a repeated key just keeps its last value.
        return Inventory(
                sku = sku ?: throw Util.missingProperty("sku", "sku", reader),
                nodes = nodes ?: throw Util.missingProperty("nodes", "nodes", reader)
        )
    }

    /**
     * Throws on a null Inventory, so call sites that pass nullable values need nullSafe() on this
     * adapter.
     */
    override fun toJson(writer: JsonWriter, value_: Inventory?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sku")
        stringAdapter.toJson(writer, value_.sku)

        writer.name("nodes")
        listOfNodeAdapter.toJson(writer, value_.nodes)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Inventory)"
}
