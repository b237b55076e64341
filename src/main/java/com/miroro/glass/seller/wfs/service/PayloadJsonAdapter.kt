/*
 * Reads and writes Payload as a JSON object whose items key holds an array, parsed by Moshi's
 * adapter for List<Item>, which relies on the Item adapter for each element. The mask records
 * whether items appeared. When it did not, the reflective defaults constructor runs and Payload's
 * own default, an empty list, fills the field. toJson writes items back under the same key.
 */
package com.miroro.glass.seller.wfs.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [Payload].
 */
@Suppress("UncheckedCast", "DEPRECATION", "NestedLambdaShadowedImplicitParameter",
    "RedundantExplicitType", "LocalVariableName",
)
class PayloadJsonAdapter(moshi: Moshi) : JsonAdapter<Payload>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items")

    /**
     * Types.newParameterizedType builds the List<Item> type so Moshi picks a collection adapter
     * that parses each element as Item.
     */
    private val itemsAdapter: JsonAdapter<List<Item>?> =
        moshi.adapter<List<Item>?>(Types.newParameterizedType(List::class.java, Item::class.java),
            emptySet(), "items")

    @Volatile
    private var cachedConstructor: Constructor<Payload>? = null

    override fun fromJson(reader: JsonReader): Payload? {
        var result: Payload? = null
        var mask0 = -1
        reader.beginObject()
        var items: List<Item>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // items
                    items = itemsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {} keeps mask -1 and goes to the else branch, where the set bit 0 gives items =
        // listOf(); {"items":[]} clears bit 0 and comes here.
        result = if (mask0 == 0xfffffffe.toInt()) {
            Payload(
                items = items
            )
        } else {
            val localConstructor: Constructor<Payload> = this.cachedConstructor
               ?: Payload::class.java.getDeclaredConstructor(List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.cachedConstructor = it }
            localConstructor.newInstance(
                items,
                mask0,
                null
            )
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: Payload?) {
      if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("items")
      itemsAdapter.toJson(writer, value.items)
      writer.endObject()
    }

    /**
     * 29 is the exact length of GeneratedJsonAdapter(Payload).
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Payload").append(')')
    }
}
