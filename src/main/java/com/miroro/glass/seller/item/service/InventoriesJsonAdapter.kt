/*
 * Converts Inventories to and from a JSON object with the keys sku and nodes, reading sku as a
 * non-null String and nodes as a nullable List<NodesInfo>. fromJson clears a mask bit for each key
 * read. Unless both keys appeared, it builds the object through the reflective defaults
 * constructor so that missing fields take their declared defaults.
 */
package com.miroro.glass.seller.item.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InventoriesJsonAdapter(moshi: Moshi) : JsonAdapter<Inventories>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sku", "nodes")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "sku")

    private val listOfNodesInfoAdapter: JsonAdapter<List<NodesInfo>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, NodesInfo::class.java),
            emptySet(), "nodes")

    @Volatile
    private var constructorRef: Constructor<Inventories>? = null

    override fun fromJson(reader: JsonReader): Inventories {
        var localMask = -1
        var sku: String? = null
        var nodes: List<NodesInfo>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null sku throws here rather than becoming the empty default.
                    sku = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sku",
                            "sku", reader)
                    localMask = localMask and 1.inv()
                }
                1 -> {
                    // An explicit null is kept: {"sku":"a","nodes":null} yields nodes == null,
                    // while leaving out nodes yields the empty-list default.
                    nodes = listOfNodesInfoAdapter.fromJson(reader)
                    localMask = localMask and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 1 and 2 cleared, meaning both keys were read; sku!! holds because its
        // bit is cleared only after a non-null assignment.
        return if (localMask == -4) {
            Inventories(
                    sku = sku!!,
                    nodes = nodes
            )
        } else {
            // Some properties were absent: the defaults constructor fills them in from the mask.
            val constructor = constructorRef ?:
                    Inventories::class.java.getDeclaredConstructor(String::class.java, List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        constructorRef = it
                    }
            // If only sku appeared the mask is -2, leaving bit 2 set, so nodes becomes
            // emptyList(). If only nodes appeared the mask is -3, so sku becomes the empty string.
            constructor.newInstance(sku, nodes, localMask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Inventories?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sku")
        stringAdapter.toJson(writer, value_.sku)

        writer.name("nodes")
        listOfNodesInfoAdapter.toJson(writer, value_.nodes)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Inventories)"
}
