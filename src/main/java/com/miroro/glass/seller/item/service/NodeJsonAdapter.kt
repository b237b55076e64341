/*
 * Converts Node to and from a JSON object with the keys shipNode and status. fromJson reads the
 * object's keys once, matches each one by position against options, and builds Node only after
 * endObject. toJson writes both keys in a fixed order. Both fields are required, so a missing key
 * or an explicit null throws instead of producing a Node.
 */
package com.miroro.glass.seller.item.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class NodeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Node>() {
    /**
     * The index order here must match the when branches in fromJson: shipNode is 0 and status is
     * 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("shipNode",
        "status")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "shipNode")

    override fun toString(): String = "GeneratedJsonAdapter(Node)"

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Node {
        reader.beginObject()
        var shipNode: String? = null
        var status: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 -> shipNode = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("shipNode", "shipNode", reader)
                1 -> status = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("status", "status", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Node has no defaults, so a key absent from the input is still null here and fails with a
        // missing-property error.
        return Node(
            shipNode = shipNode ?: throw Util.missingProperty("shipNode", "shipNode", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: Node?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("shipNode")
        stringAdapter.toJson(writer, value_.shipNode)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
