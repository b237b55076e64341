/*
 * Converts ItemPriceResponse to and from JSON with Moshi, using one nullable string adapter for
 * all four fields. Because every property defaults to an empty string, fromJson must tell an
 * absent key from an explicit null: it clears a mask bit for each key read and, unless all four
 * were seen, builds the object through a cached reflective default-arguments constructor so
 * missing fields become empty. toJson writes the four names in declaration order.
 */
package com.miroro.glass.seller.item.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class ItemPriceResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ItemPriceResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("mart", "message", "sku", "status")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "mart"
    )
    @Volatile
    private var constructorRef: Constructor<ItemPriceResponse>? = null
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ItemPriceResponse? {
        var mart: String? = null
        // Local declaration order differs from the property order, but values are passed by name
        // or in constructor order below, so it has no effect.
        var status: String? = null
        var message: String? = null
        var sku: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"mart":"a","sku":null} clears bits 0 and 2, leaving mask0 at -6; message
            // and status then come out as empty strings while sku stays null.
            when (reader.selectName(options)) {
                0 -> {
                    mart = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }

                1 -> {
                    message = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }

                2 -> {
                    sku = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }

                3 -> {
                    status = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Use the primary constructor only when every defaulted property was read
        return if (mask0 == -16) {
            ItemPriceResponse(
                mart = mart,
                message = message,
                sku = sku, status = status
            )
        } else {
            var localConstructorRef = constructorRef
            if (localConstructorRef == null) {
                localConstructorRef = ItemPriceResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructorRef
            }
            // Arguments must follow the constructor parameter order mart, message, sku, status,
            // then the mask and a null marker.
            localConstructorRef.newInstance(
                    mart, message, sku, status,
                mask0,
                null
            )
        }
    }
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: ItemPriceResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Depending on the writer's null handling, a null field is either written as null or
        // dropped, so reading it back gives null or the empty default respectively.
        writer.beginObject()
        writer.name("mart")
        stringAdapter.toJson(writer, value.mart)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("sku")
        stringAdapter.toJson(writer, value.sku)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.endObject()
    }
    /**
     * 39 is the length of GeneratedJsonAdapter(ItemPriceResponse).
     */
    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("ItemPriceResponse").append(')')
         }
}
